/*
 * Handles both buttons of the MPIN recovery screen, choosing by mode. Mode 0 checks the typed OTP
 * against the one held on the activity and needs a four-character MPIN before asking for account
 * recovery. Any other mode asks for a fresh OTP. Both send the same base parameters and pass the
 * reply to RecoverMpinCallback with a matching kind.
 */
package auth;

import android.view.View;

import androidx.activity.d_2;

import com.google.gson.JsonObject;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.loginactivity.RecoverMpinLogin;

import app.point.LoadingDialog;

import net.ellazo.ApiClient;

import prefs.PrefsHelper;

/**
 * RecoverMpinLogin's buttons: 0 checks the OTP and sets the new MPIN, 1 sends a new OTP.
 */
public final class RecoverMpinClickListener implements View.OnClickListener {
    public final RecoverMpinLogin activity;
    public final int mode;

    public RecoverMpinClickListener(RecoverMpinLogin activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // Built before the switch, so both requests carry the same environment, app key and
        // mobile.
        JsonObject params = d_2.m("env_type", "Prod");
        params.addProperty("app_key", PrefsHelper.getString(activity, "appKey"));
        params.addProperty("mobile", activity.mobile);
        switch (mode) {
            case 0: {
                String otp = activity.otpInput.getText().toString();
                String mpin = activity.mpinInput.getText().toString();
                // The OTP is checked first, so a wrong OTP is reported even when the MPIN is also
                // bad, and both return before any loader appears.
                if (!otp.equals(activity.otp)) {
                    activity.otpInput.setError(activity.getString(R.string.wrong_otp));
                    return;
                }
                if (mpin.length() != 4) {
                    activity.mpinInput.setError(activity.getString(R.string.editotpmsg));
                    return;
                }
                LoadingDialog loader = new LoadingDialog();
                loader.show(activity);
                params.addProperty("otp", otp);
                params.addProperty("security_pin", mpin);
                params.addProperty("device_id", "devideid");
                // The MPIN is passed along so that RecoverMpinCallback can save it under "mPin"
                // after a successful reply.
                ApiClient.getInstance().api.recoverAccount(params)
                        .enqueue(new RecoverMpinCallback(activity, loader, mpin, 0));
                break;
            }
            // Every mode other than 0 lands here. The MPIN is null because kind 1 of the callback
            // never reads it.
            default: {
                LoadingDialog loader = new LoadingDialog();
                loader.show(activity);
                ApiClient.getInstance().api.sendOtp(params)
                        .enqueue(new RecoverMpinCallback(activity, loader, null, 1));
                break;
            }
        }
    }
}
