package app.jackpot;

import com.briderel.sarrasevn.kingjackpot.KingJackpotActivity;

import com.google.gson.JsonObject;
import prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the accepted notification status locally once the server confirms it.
 */
public final class JackpotNotificationCallback implements Callback {
    public final KingJackpotActivity activity;
    public final String label;
    public final int status;

    public JackpotNotificationCallback(KingJackpotActivity activity, int status) {
        this.activity = activity;
        this.label = "jackpot_notification";
        this.status = status;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // An error status has no body: nothing is stored, as when the call fails.
        if (response.body() == null) {
            return;
        }
        try {
            if (new JSONObject(((JsonObject) response.body()).toString()).getString("status").equals("true")) {
                KingJackpotActivity activity = this.activity;
                String label = this.label;
                int status = this.status;
                // Prefs are written only on status "true", so a failed call keeps the old local
                // setting.
                PrefsHelper.putInt(status, activity, label);
            }
        } catch (JSONException e) {
            // A malformed reply stores nothing, as a failure does; the old setting stays.
        }
    }
}
