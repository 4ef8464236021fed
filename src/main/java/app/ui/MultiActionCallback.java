/*
 * Dispatches Retrofit replies and alert callbacks by an integer kind, so one class serves several
 * screens. The two Object fields change meaning with kind. For kinds 0 to 2, first is the loader
 * and second a BidSubmitter. For kind 3, first is the loader and second an OtpFragment. For any
 * other kind, first is an order id String and second a UpiGatewayActivity. Kinds 0 to 3 dismiss
 * the loader, parse the body as JSON, then store data or open an alert whose g field gets a
 * follow-up object. Other kinds report each listed payment to the server.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;

import androidx.appcompat.widget.g4_2;

import app.auth.OtpFragment;
import app.point.LoadingDialog;
import app.point.UpiGatewayCallback;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.point.UpiGatewayActivity;
import com.briderel.sarrasevn.utils.DialogCallback;

import dialogs.AlertClickListener;
import dialogs.ContactDialog;
import dialogs.DelayedAction;
import dialogs.DialogDismissCallback;

import com.google.gson.JsonObject;

import prefs.PrefsHelper;

import model.Payment;
import model.PaymentListResponse;

import net.ellazo.ApiClient;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MultiActionCallback implements Callback, DialogCallback {
    public final Object second;
    /**
     * Picks the branch in every callback method and must match what first and second hold. Each
     * branch casts them, and a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object first;



    /**
     * Acts on the alert when the given status is "true"
     * @param status status of the alert
     */
    @Override
    public void onNewToken(String status) {
        // Both branches are identical. h is called on first only for the exact string "true", and
        // any other status does nothing. first must be the alert given to the constructor that
        // takes a g4_2.
        switch (this.kind) {
            case 0:
                if (status.equals("true")) {
                    ((g4_2) this.first).h();
                }
                return;
            default:
                if (status.equals("true")) {
                    ((g4_2) this.first).h();
                }
                return;
        }
    }

    /**
     * Hides the loader when the request fails
     * @param call to identify an HTTP request
     * @param t error that occured when processing request and response
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        // Only kinds 0 to 3 keep a loader in first. Other kinds keep an order id there, so the
        // default branch must not cast it.
        switch (this.kind) {
            case 0:
                ((LoadingDialog) this.first).dismiss();
                return;
            case 1:
                ((LoadingDialog) this.first).dismiss();
                return;
            case 2:
                ((LoadingDialog) this.first).dismiss();
                return;
            case 3:
                ((LoadingDialog) this.first).dismiss();
                return;
            default:
                return;
        }
    }

    /**
     * Handles the response for each kind of request
     * @param call to identify an HTTP request
     * @param response of an api call
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            // The loader is dismissed before the body is checked, so it closes on every reply,
            // even an error status. Kind 0 puts a DelayedAction into g on "true" and an
            // AlertClickListener on "false", both with code 20.
            case 0:
                ((LoadingDialog) this.first).dismiss();
                // An error status has no body: nothing more, as when the call fails.
                if (response.body() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Status is compared as a string, so a value other than "true" or "false"
                    // opens no alert. A missing status or msg key throws JSONException and returns
                    // with nothing shown.
                    if (jsonObject.getString("status").equals("true")) {
                        g4_2 alert = new g4_2(jsonObject.getString("msg"), jsonObject.getString("status"));
                        // The alert gets the activity held by the BidSubmitter in second.
                        alert.j(((BidSubmitter) this.second).activity);
                        alert.g = new DelayedAction(this,20,alert);
                    } else if (jsonObject.getString("status").equals("false")) {
                        g4_2 alert = new g4_2(jsonObject.getString("msg"), jsonObject.getString("status"));
                        alert.j(((BidSubmitter) this.second).activity);
                        alert.g = new AlertClickListener(this,alert,20);
                    }
                    return;
                } catch (JSONException e) {
                    // A malformed body is dropped: the loader is already gone and no alert
                    // appears.
                    return;
                }
                // Kind 1 swaps kind 0's objects: DialogDismissCallback on "true" and DelayedAction
                // on "false", each with code 21.
                case 1:
                ((LoadingDialog) this.first).dismiss();
                // An error status has no body: nothing more, as when the call fails.
                if (response.body() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getString("status").equals("true")) {
                        g4_2 alert = new g4_2(jsonObject.getString("msg"), jsonObject.getString("status"));
                        alert.j(((BidSubmitter) this.second).activity);
                        alert.g = new DialogDismissCallback(this,alert,21);
                    } else if (jsonObject.getString("status").equals("false")) {
                        g4_2 alert = new g4_2(jsonObject.getString("msg"), jsonObject.getString("status"));
                        alert.j(((BidSubmitter) this.second).activity);
                        alert.g = new DelayedAction(this,21,alert);
                    }
                    return;
                } catch (JSONException e) {
                    return;
                }
            // Same as kind 1, with code 23.
            case 2:
                ((LoadingDialog) this.first).dismiss();
                // An error status has no body: nothing more, as when the call fails.
                if (response.body() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getString("status").equals("true")) {
                        g4_2 alert = new g4_2(jsonObject.getString("msg"), jsonObject.getString("status"));
                        alert.j(((BidSubmitter) this.second).activity);
                        alert.g = new DialogDismissCallback(this,alert,23);
                    } else if (jsonObject.getString("status").equals("false")) {
                        g4_2 alert = new g4_2(jsonObject.getString("msg"), jsonObject.getString("status"));
                        alert.j(((BidSubmitter) this.second).activity);
                        alert.g = new DelayedAction(this,23,alert);
                    }
                    return;
                } catch (JSONException e) {
                    return;
                }
            // On "true" only the otp value is stored in the OtpFragment, and no alert is shown. On
            // "false" an alert with code 25 opens on the fragment's activity.
            case 3:
                ((LoadingDialog) this.first).dismiss();
                // An error status has no body: nothing more, as when the call fails.
                if (response.body() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getString("status").equals("true")) {
                        ((OtpFragment) this.second).otp = jsonObject.getString("otp");
                    } else if (jsonObject.getString("status").equals("false")) {
                        g4_2 alert = new g4_2(jsonObject.getString("msg"), jsonObject.getString("status"));
                        alert.j(((OtpFragment) this.second).getActivity());
                        alert.g = new DialogDismissCallback(this,alert,25);
                    }
                    return;
                } catch (JSONException e) {
                    return;
                }
            default:
                // Here the body is a typed PaymentListResponse rather than JSON text. isSuccessful
                // gates it, so an error status or empty body does nothing.
                if (response.isSuccessful() && response.body() != null) {
                    PaymentListResponse entity = (PaymentListResponse) response.body();
                    if (entity != null) {
                        Log.d("MainActivity", "Entity: " + entity.entity);

                        // One wait dialog and one update request are made per payment. A list of
                        // two payments shows two dialogs and sends two requests, and an empty list
                        // does nothing.
                        for (Payment payment : (List<Payment>) entity.items) {
                            // The screen and order id are recast from second and first on every
                            // pass, as this kind stores them there.
                            UpiGatewayActivity activity = (UpiGatewayActivity) this.second;
                            String orderId = (String) this.first;
                            ContactDialog waitDialog = new ContactDialog();
                            Dialog dialog = new Dialog(activity);
                            waitDialog.dialog = dialog;
                            // Android requires the window feature to be requested before
                            // setContentView, which the next lines call.
                            dialog.requestWindowFeature(1);
                            ((Dialog) waitDialog.dialog).setCancelable(false);
                            ((Dialog) waitDialog.dialog).setContentView(R.layout.waitmessage);
                            ((Dialog) waitDialog.dialog).getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            Window window = ((Dialog) waitDialog.dialog).getWindow();
                            // -1 is MATCH_PARENT, so the transparent dialog window covers the
                            // whole screen.
                            window.setLayout(-1, -1);
                            window.setGravity(17);
                            ((Dialog) waitDialog.dialog).show();
                            JsonObject params = new JsonObject();
                            params.addProperty("env_type", "Prod");
                            params.addProperty("app_key", PrefsHelper.getString(activity, "appKey"));
                            params.addProperty("unique_token", PrefsHelper.getString(activity, "uniqueToken"));
                            // The amount is divided by 100 before sending, so 25000 becomes 250.
                            params.addProperty("amount", payment.amount / 100);
                            params.addProperty("txn_id", payment.id);
                            // acquirerData must be non-null, or this line throws
                            // NullPointerException and the remaining payments are skipped.
                            params.addProperty("txn_ref", payment.acquirerData.rrn);
                            params.addProperty("status", payment.status);
                            params.addProperty("method", payment.method);
                            params.addProperty("captured", payment.captured);
                            // The same order id from first goes out with every payment in the
                            // list.
                            params.addProperty("order_id", orderId);
                            // enqueue doesn't wait, so the loop sends all requests at once. Each
                            // UpiGatewayCallback gets the activity and its own payment's wait
                            // dialog.
                            ApiClient.getInstance().api.updateOrderRazorpay(params).enqueue(new UpiGatewayCallback(activity, waitDialog));
                        }
                    }
                }
                return;
        }
    }

    /**
     * Used where first must be an alert, since onNewToken casts it to g4_2.
     */
    public MultiActionCallback(Object obj, g4_2 alert, int i) {
        this.kind = i;
        this.second = obj;
        this.first=alert;

    }

    /**
     * Used for response callbacks: obj is the screen or fragment, and obj2 is the loader or, for
     * payment kinds, the order id.
     */
    public MultiActionCallback(Object obj, int i,Object obj2) {
        this.kind = i;
this.second=obj;
this.first=obj2;

     
    }
}
