/*
 * Handles one click by switching on kind, and kind decides both what owner must be and what first
 * and second mean. Kind 0 opens ChartActivity from a market row, with both strings as extras.
 * Kinds 1 and 2 are registration steps: each checks what was typed in its fragment, then sends a
 * request through ApiClient whose reply goes to OtpVerifyCallback or OtpLoginCallback. Any other
 * kind does nothing.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.d_2;

import com.google.gson.JsonObject;

import com.briderel.sarrasevn.Chart.ChartActivity;
import com.briderel.sarrasevn.R;

import app.auth.EnterNewPinFragment;
import app.auth.OtpFragment;
import app.auth.OtpLoginCallback;
import app.auth.OtpVerifyCallback;
import app.point.LoadingDialog;
import app.ui.ItemAdapter;

import net.ellazo.ApiClient;

import prefs.PrefsHelper;

/**
 * Buttons that hand two values on, one case per kind; the owner is the screen or adapter.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object owner;
    public final String first;
    public final String second;
    public final int kind;

    public ButtonClickListener(Object owner, String first, String second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Owner is cast to the type its kind expects, so pairing a kind with the wrong owner
        // throws ClassCastException on the click.
        switch (kind) {
            // market games: a market row's chart (first = the chart page, second = the market name)
            case 0: {
                Context context = ((ItemAdapter) owner).context;
                Intent intent = new Intent(context, ChartActivity.class);
                intent.putExtra("chrturl", first);
                intent.putExtra("chartname", second);
                context.startActivity(intent);
                break;
            }

            // sign-in: the registration steps
            case 1: {
                // new MPIN typed (first = mobile, second = user name): an OTP is sent to the number
                EnterNewPinFragment fragment = (EnterNewPinFragment) owner;
                // The untrimmed text must be exactly four characters. For example, "123" or
                // "12345" only sets the error, so no loader is shown and nothing is sent.
                if (fragment.mpinInput.getText().toString().length() != 4) {
                    fragment.mpinInput.setError(fragment.getString(R.string.editotpmsg));
                    break;
                }
                // The loader goes up only after validation passes, and it is handed to
                // OtpVerifyCallback along with the mobile and user name.
                LoadingDialog loader = new LoadingDialog();
                loader.show(fragment.requireActivity());
                JsonObject params = d_2.m("env_type", "Prod");
                params.addProperty("app_key", PrefsHelper.getString(fragment.requireActivity(), "appKey"));
                params.addProperty("mobile", first);
                ApiClient.getInstance().api.sendOtp(params).enqueue(new OtpVerifyCallback(fragment, loader, first, second));
                break;
            }
            case 2: {
                // OTP typed (first = user name, second = MPIN): the account is created
                OtpFragment fragment = (OtpFragment) owner;
                // The typed OTP must match fragment.otp exactly, with no trimming, and a null
                // fragment.otp never matches.
                if (!fragment.mpinInput.getText().toString().equals(fragment.otp)) {
                    fragment.mpinInput.setError(fragment.getString(R.string.wrong_otp));
                    break;
                }
                // Unlike case 1, no loader is shown for this request, and the mobile comes from
                // the fragment rather than from first.
                JsonObject params = d_2.m("env_type", "Prod");
                params.addProperty("app_key", PrefsHelper.getString(fragment.requireActivity(), "appKey"));
                params.addProperty("device_id", "devideid");
                params.addProperty("mobile", fragment.mobile);
                params.addProperty("user_name", first);
                params.addProperty("security_pin", second);
                ApiClient.getInstance().api.registerUser(params).enqueue(new OtpLoginCallback(fragment));
                break;
            }

            // Unknown kinds are ignored, so a click does nothing.
            default:
                break;
        }
    }
}
