/*
 * Processes the mobile-number check for LoginActivity in one of two modes, fixed by which
 * constructor was used. Mode 0 decides between a registered number and a new user; mode 1 moves on
 * to MPIN recovery with the OTP from the reply. Both constructors take the same three values and
 * only their parameter order selects the mode, so swapping the dialog and mobile arguments changes
 * behaviour. Both modes dismiss the loading dialog on an empty body, on unreadable JSON and on a
 * failed call.
 */
package app.auth;

import android.content.Intent;

import com.briderel.sarrasevn.loginactivity.LoginActivity;
import com.briderel.sarrasevn.loginactivity.RecoverMpinLogin;
import com.briderel.sarrasevn.loginactivity.UserNameActivity;

import dialogs.DelayedAction;

import app.point.LoadingDialog;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MobileCheckCallback implements Callback {
    public final LoginActivity activity;
    public final String mobile;
    public final LoadingDialog dialog;
    public final int mode; // 0 = registration check, 1 = OTP request

    /**
     * Mode 0 constructor: the mobile number comes before the dialog.
     */
    public MobileCheckCallback(LoginActivity activity, String mobile, LoadingDialog dialog) {
        this.mode = 0;
        this.activity = activity;
        this.mobile = mobile;
        this.dialog = dialog;
    }

    /**
     * Mode 1 constructor: the dialog comes before the mobile number.
     */
    public MobileCheckCallback(LoginActivity activity, LoadingDialog dialog, String mobile) {
        this.mode = 1;
        this.activity = activity;
        this.dialog = dialog;
        this.mobile = mobile;
    }

    @Override
    public void onResponse(Call call, Response response) {
        String mobileNumber = mobile;
        LoadingDialog loader = dialog;
        LoginActivity context = activity;

        // An error status has no body: the loader closes, as onFailure closes it.
        if (response.body() == null) {
            loader.dismiss();
            return;
        }
        switch (mode) {
            case 0: {
                try {
                    JSONObject json = new JSONObject(((JsonObject) response.body()).toString());
                    // A "true" status shows a RegisteredDialog (22) whose action, a DelayedAction
                    // with index 25, is set before the dialog is shown.
                    if (json.getString("status").equals("true")) {
                        RegisteredDialog dialog = new RegisteredDialog(22);
                        dialog.action = new DelayedAction(this,25, dialog);
                        dialog.show(context);
                    }

                    // A "false" status opens UserNameActivity with the mobile number; any other
                    // status matches neither branch and only the loader closes.
                    if (json.getString("status").equals("false")) {
                        Intent intent = new Intent(context, UserNameActivity.class);
                        intent.putExtra("mobile", mobileNumber);
                        context.startActivity(intent);
                    }
                } catch (JSONException e) {
                    // the loader is closed below, as onFailure closes it
                }
                // Dismissed after both branches, so in mode 0 the loader stays up until the next
                // dialog or activity has been started.
                loader.dismiss();
                break;
            }

            case 1: {
                // In mode 1 the loader closes before parsing. On "true" the reply's "otp" is
                // passed to RecoverMpinLogin and LoginActivity finishes, which removes it from the
                // back stack.
                loader.dismiss();
                try {
                    JSONObject json = new JSONObject(((JsonObject) response.body()).toString());
                    if (json.getString("status").equals("true")) {
                        Intent intent = new Intent(context, RecoverMpinLogin.class);
                        intent.putExtra("mobile", mobileNumber);
                        intent.putExtra("otp", json.getString("otp"));
                        context.startActivity(intent);
                        context.finish();
                    }
                } catch (JSONException e) {
                    // the loader is closed above, as onFailure closes it
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Both modes do the same thing here: they close the loader.
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
        }
    }
}
