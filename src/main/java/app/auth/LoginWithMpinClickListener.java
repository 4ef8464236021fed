/*
 * Handles two buttons of LoginWithMpinActivity, chosen by mode. Mode 0 validates the typed MPIN
 * and passes it to the activity's submitMpin. Any other mode starts MPIN recovery: it sends the
 * stored mobile number to checkMobile with an OtpOrPaymentCallback in mode 0, which opens
 * RecoverMpinLogin on success.
 */
package app.auth;

import android.view.View;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.loginactivity.LoginWithMpinActivity;

import app.point.LoadingDialog;

import com.google.gson.JsonObject;

import net.ellazo.ApiClient;

import prefs.PrefsHelper;

public final class LoginWithMpinClickListener implements View.OnClickListener {
    public final LoginWithMpinActivity activity;
    public final int mode;

    public LoginWithMpinClickListener(LoginWithMpinActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onClick(View v) {
       switch (mode) {
            case 0: {
                // In effect only the length decides: "" fails all three checks, "123" (3
                // characters) shows the error and "1234" passes; longer input is not capped here.
                boolean isValid = !activity.mpin.getText().toString().equals("") &&
                        !activity.mpin.getText().toString().isEmpty() &&
                        activity.mpin.getText().toString().length() >= 4;

                if (isValid) {
                    activity.submitMpin(activity.mpin.getText().toString());
                } else {
                    activity.mpin.setError(activity.getResources().getString(R.string.editotpmsg));
                }
                break;
            }
            default: {
                String mobile = PrefsHelper.getString(activity,"usermobile");
                // The loader is shown before the call is queued and is dismissed by
                // OtpOrPaymentCallback, both on a response and on failure.
                LoadingDialog loader = new LoadingDialog();
                loader.show(activity);

                // The request body starts from the JsonObject returned by d_2.m with "env_type"
                // and "Prod"; the key, device and mobile fields are added to that same object.
                JsonObject params = androidx.activity.d_2.m("env_type", "Prod");
                params.addProperty("app_key", PrefsHelper.getString(activity,"appKey"));
                params.addProperty("device_id", "devideid");
                params.addProperty("mobile", mobile);

                ApiClient.getInstance().api.checkMobile(params)
                        .enqueue(new OtpOrPaymentCallback(activity, loader, mobile));
                break;
            }
        }

    }
}
