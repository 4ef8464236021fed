/*
 * Completes an MPIN login for LoginWithMpinActivity. A "true" status stores the MPIN under "mPin",
 * opens MainActivity and finishes the login screen. A "false" status shows a g4_2 built from the
 * invalid_mpin string and the status, with an AlertClickListener (index 25) assigned to its g
 * field. The loading dialog is dismissed on an empty body, after a parsed reply, after a JSON
 * error and on failure.
 */
package app.auth;

import android.content.Intent;

import androidx.appcompat.widget.g4_2;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.dashbord.MainActivity;
import com.briderel.sarrasevn.loginactivity.LoginWithMpinActivity;

import app.point.LoadingDialog;

import dialogs.AlertClickListener;

import com.google.gson.JsonObject;

import prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MpinLoginCallback implements Callback {
    public final LoginWithMpinActivity activity;
    public final String mpin;
    public final LoadingDialog dialog;

    public MpinLoginCallback(LoginWithMpinActivity activity, LoadingDialog dialog, String mpin) {
        this.activity = activity;
        this.mpin = mpin;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.body() == null) {
            dialog.dismiss();
            return;
        }
        try {
            JSONObject json = new JSONObject(((JsonObject) response.body()).toString());
            boolean loginSuccess = json.getString("status").equals("true");
            LoginWithMpinActivity context = activity;
            
            // The MPIN is saved before MainActivity starts, so it is already in preferences when
            // the next screen opens.
            if (loginSuccess) {
                PrefsHelper.putString(context, "mPin", mpin);
                context.startActivity(new Intent(context, MainActivity.class));
                context.finish();
            }

            if (json.getString("status").equals("false")) {
                g4_2 dialog = new g4_2(
                        context.getString(R.string.invalid_mpin),
                        json.getString("status")
                );
                dialog.j(context);
                dialog.g = new AlertClickListener(this,dialog,25);
            }

        } catch (JSONException e) {
            // the loader is closed below, as onFailure closes it
        }
        // Placed after the try/catch, so it runs both after a parsed reply and after a
        // JSONException.
        dialog.dismiss();
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        dialog.dismiss();
    }
}
