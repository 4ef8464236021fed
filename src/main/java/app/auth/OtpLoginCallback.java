/*
 * Finishes registration once the OTP is verified. On a "true" status it stores the reply's mobile,
 * unique token and user name in preferences, then opens MainActivity and finishes the host
 * activity. Any other status, an empty body, unreadable JSON or a failed call leaves the OTP
 * screen as it is, with nothing shown.
 */
package app.auth;

import android.content.Intent;

import com.briderel.sarrasevn.dashbord.MainActivity;

import com.google.gson.JsonObject;

import prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OtpLoginCallback implements Callback {
    public final OtpFragment fragment;

    public OtpLoginCallback(OtpFragment fragment) {
        this.fragment = fragment;
    }

    public final void onResponse(Call call, Response response) {
            // An error status has no body: ignored, as onFailure ignores a failed call.
            if (response.body() == null) {
                return;
            }
            try {
                JSONObject json = new JSONObject(((JsonObject) response.body()).toString());
                if (json.getString("status").equals("true")) {
                    // Each key is read just before it is saved, so if a later one such as
                    // "unique_token" is missing, the earlier values stay saved and MainActivity is
                    // not opened.
                    PrefsHelper.putString(fragment.requireActivity(),"usermobile", json.getString("mobile"));
                    PrefsHelper.putString(fragment.requireActivity(),"uniqueToken", json.getString("unique_token"));
                    PrefsHelper.putString(fragment.requireActivity(),"userName", json.getString("user_name"));
                    fragment.startActivity(new Intent(fragment.requireActivity(), MainActivity.class));
                    // Finishing after startActivity removes the OTP step from the back stack.
                    fragment.requireActivity().finish();
                }
                if (json.getString("status").equals("false")) {
                }
            } catch (JSONException e) {
                // An unreadable reply is ignored, as onFailure ignores a failed call.
            }
        
    }

    public final void onFailure(Call call, Throwable t) {
       
    }
}
