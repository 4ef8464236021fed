/*
 * Click handler for the withdraw screen that branches on the action number it was built with.
 * Action 0 builds and shows a full-screen contact dialog and gives each of its three image buttons
 * its own listener. Any other action checks the typed points against the fragment's minimum and
 * maximum. It shows a message dialog when withdrawals are not open, or when banking is not both
 * verified and active. Otherwise it disables the submit button, shows a loading dialog and sends a
 * withdraw request, whose reply WithdrawRequestCallback handles.
 */
package app.point;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.g4_2;
import androidx.fragment.app.FragmentActivity;

import app.ui.ContactClickListener;
import app.ui.MultiActionCallback;

import com.briderel.sarrasevn.R;

import dialogs.ContactDialog;

import handlers.IndexedClickListener;

import net.ellazo.ApiClient;

import com.google.gson.JsonObject;

import prefs.PrefsHelper;

import retrofit2.Call;

public final class WithdrawClickListener implements View.OnClickListener {

    public final int action;
    public final WithdrawPointFragment fragment;

    public WithdrawClickListener(WithdrawPointFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        WithdrawPointFragment fragment = this.fragment;
        switch (action) {
            case 0:
                ContactDialog callWhatAppDialog = new ContactDialog();
                FragmentActivity context = fragment.requireActivity();
                // The Dialog is stored on the ContactDialog before setup, and each later step
                // reads it back through that field, so the listeners below get a helper that
                // already holds the dialog and its buttons.
                Dialog dialog = new Dialog(context);
                callWhatAppDialog.dialog = dialog;
                // requestWindowFeature has to come before setContentView, and the next lines keep
                // that order.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((Dialog) callWhatAppDialog.dialog).setCancelable(false);
                ((Dialog) callWhatAppDialog.dialog).setContentView(R.layout.callwhatappdialog);
                ((Dialog) callWhatAppDialog.dialog).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Match-parent width and height on a transparent background make the window fill
                // the screen while only the layout's own views show.
                Window dialogWindow = ((Dialog) callWhatAppDialog.dialog).getWindow();
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialogWindow.setGravity(Gravity.CENTER);
                // The views are looked up only after setContentView has inflated the layout. They
                // are cast to ImageView below, so these ids must be image views in that layout.
                callWhatAppDialog.callButton = ((Dialog) callWhatAppDialog.dialog).findViewById(R.id.callid);
                callWhatAppDialog.whatsappButton = ((Dialog) callWhatAppDialog.dialog).findViewById(R.id.whatsappid);
                callWhatAppDialog.closeButton = ((Dialog) callWhatAppDialog.dialog).findViewById(R.id.closeimg);

                ((ImageView) callWhatAppDialog.whatsappButton).setOnClickListener(new ContactClickListener(callWhatAppDialog, context, 0));
                ((ImageView) callWhatAppDialog.callButton).setOnClickListener(new ContactClickListener(callWhatAppDialog, context, 1));
                ((ImageView) callWhatAppDialog.closeButton).setOnClickListener(new IndexedClickListener(7, callWhatAppDialog));

                ((Dialog) callWhatAppDialog.dialog).show();
                break;

            // Any action other than 0 runs the withdraw checks.
            default:

                // Empty input shows the range error without reaching the parse.
                if (!fragment.pointInput.getText().toString().equals("")) {
                    // Decimal separators are rejected before parsing, as points are whole numbers
                    // (the parse would take them).
                    if (fragment.pointInput.getText().toString().trim().contains(".")) {
                        // Each rejection in this chain sets the same message, built from the
                        // current limits. For example, min 500 and max 10000 give "<minimum text>
                        // 500 <maximum text> 10000".
                        fragment.pointInput.setError(fragment.getResources().getString(R.string.minimum_withdraw_is) + " " + fragment.minPoints + " " + fragment.getResources().getString(R.string.maximum_withdraw_is) + " " + fragment.maxPoints);


                    } else if (fragment.pointInput.getText().toString().trim().contains(",")) {
                        fragment.pointInput.setError(fragment.getResources().getString(R.string.minimum_withdraw_is) + " " + fragment.minPoints + " " + fragment.getResources().getString(R.string.maximum_withdraw_is) + " " + fragment.maxPoints);


                    } else if (Double.parseDouble(fragment.pointInput.getText().toString().trim()) < fragment.minPoints) {
                        // Both bounds are inclusive. With min 500 and max 10000, the values 500
                        // and 10000 pass, while 499 and 10001 are rejected.
                        fragment.pointInput.setError(fragment.getResources().getString(R.string.minimum_withdraw_is) + " " + fragment.minPoints + " " + fragment.getResources().getString(R.string.maximum_withdraw_is) + " " + fragment.maxPoints);


                    } else if (Double.parseDouble(fragment.pointInput.getText().toString().trim()) > fragment.maxPoints) {
                        fragment.pointInput.setError(fragment.getResources().getString(R.string.minimum_withdraw_is) + " " + fragment.minPoints + " " + fragment.getResources().getString(R.string.maximum_withdraw_is) + " " + fragment.maxPoints);
                    } else {
                        // The stored "withdraw_status" preference must be exactly "1". Any other
                        // value shows the withdraw message dialog and sends nothing.
                        if (!PrefsHelper.getString(fragment.requireActivity(), "withdraw_status").equals("1")) {
                            g4_2 adb = new g4_2(fragment.getResources().getString(R.string.withdraw_msg), "false");
                            adb.j(fragment.requireActivity());
                            adb.g = new LoadingDialog(this, adb, 1);
                        } else {
                            // verificationStatus and activeBanking must both be the string "1" for
                            // the request to go out.
                            if (fragment.verificationStatus.equals("1") && fragment.activeBanking.equals("1")) {
                                String result = fragment.pointInput.getText().toString().trim();
                                LoadingDialog loading = new LoadingDialog();
                                loading.show(fragment.requireActivity());
                                // The button stays disabled until WithdrawRequestCallback
                                // re-enables it on response or failure, so repeated taps send no
                                // second request while this one is pending.
                                fragment.addPointButton.setEnabled(false);


                                JsonObject params = new JsonObject();
                                params.addProperty("env_type", "Prod");
                                params.addProperty("app_key", PrefsHelper.getString(fragment.requireActivity(), "appKey"));
                                params.addProperty("unique_token", PrefsHelper.getString(fragment.requireActivity(), "uniqueToken"));
                                // The amount goes out as the trimmed text, not the parsed double,
                                // so "0500" is sent as typed.
                                params.addProperty("request_amount", result);
                                params.addProperty("payment_method", 1);

                                Call<JsonObject> request = ApiClient.getInstance().api.requestUserWithdrawFund(params);
                                request.enqueue(new WithdrawRequestCallback(fragment, loading));

                            } else {
                                // Any other combination shows the banking-not-available message
                                // and sends nothing.
                                g4_2 adb = new g4_2(fragment.getResources().getString(R.string.banking_not_available), "false");
                                adb.j(fragment.requireActivity());
                                adb.g = new MultiActionCallback(this, adb, 0);


                            }
                        }
                    }
                } else {
                    fragment.pointInput.setError(fragment.getResources().getString(R.string.minimum_withdraw_is) + " " + fragment.minPoints + " " + fragment.getResources().getString(R.string.maximum_withdraw_is) + " " + fragment.maxPoints);
                }
                break;
        }
    }
}
