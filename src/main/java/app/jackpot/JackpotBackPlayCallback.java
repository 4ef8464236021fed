package app.jackpot;

import com.briderel.sarrasevn.kingjackpot.KingJackpotPlayActivity;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Closes the play screen when the server answers with status "2".
 */
public final class JackpotBackPlayCallback implements Callback {
    public final KingJackpotPlayActivity activity;

    public JackpotBackPlayCallback(KingJackpotPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        KingJackpotPlayActivity activity = this.activity;
        // An error status has no body: ignored, as onFailure ignores a failed call.
        if (response.body() == null) {
            return;
        }
        try {
            if (new JSONObject(((JsonObject) response.body()).toString()).getString("status").equals("2")) {
                activity.onBackPressed();
            }
        } catch (JSONException e) {
            // A malformed reply is ignored, as a failure is; the screen stays.
        }
    }
}
