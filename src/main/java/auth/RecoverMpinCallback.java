package auth;

import android.content.Intent;

import androidx.appcompat.widget.g4_2;

import com.google.gson.JsonObject;

import com.briderel.sarrasevn.dashbord.MainActivity;
import com.briderel.sarrasevn.loginactivity.RecoverMpinLogin;

import app.auth.ResendTimer;
import app.point.LoadingDialog;

import prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replies for RecoverMpinLogin: kind 0 is the account recovery (stores the session and the new
 * MPIN, as OtpLoginCallback does after registration, then opens the dashboard); kind 1 is a new
 * OTP (kept for the check and the resend countdown started again).
 */
public final class RecoverMpinCallback implements Callback {
    public final RecoverMpinLogin activity;
    public final LoadingDialog dialog;
    public final String mpin;
    public final int kind;

    public RecoverMpinCallback(RecoverMpinLogin activity, LoadingDialog dialog, String mpin, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.mpin = mpin;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        dialog.dismiss();
        // An error status has no body: the loader is already closed, as onFailure closes it.
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(((JsonObject) response.body()).toString());
            if (json.getString("status").equals("true")) {
                if (kind == 0) {
                    PrefsHelper.putString(activity, "usermobile", json.getString("mobile"));
                    PrefsHelper.putString(activity, "uniqueToken", json.getString("unique_token"));
                    PrefsHelper.putString(activity, "userName", json.getString("user_name"));
                    PrefsHelper.putString(activity, "mPin", mpin);
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                } else {
                    activity.otp = json.getString("otp");
                    activity.resendLayout.setClickable(false);
                    activity.resendLayout.setFocusable(false);
                    activity.resendLayout.setEnabled(false);
                    activity.timerStarted = true;
                    activity.remainingMillis = 4 * 60 * 1000L;
                    new ResendTimer(activity, activity.remainingMillis, 1).start();
                }
            } else {
                new g4_2(json.getString("msg"), json.getString("status")).j(activity);
            }
        } catch (JSONException e) {
            // the loader is closed above, as onFailure closes it
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        dialog.dismiss();
    }
}
