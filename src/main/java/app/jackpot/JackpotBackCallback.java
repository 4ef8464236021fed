package app.jackpot;

import com.briderel.sarrasevn.kingjackpot.JackpotDataScreen;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Closes the jackpot data screen when the server answers with status "2".
 */
public final class JackpotBackCallback implements Callback {
    public final JackpotDataScreen screen;

    public JackpotBackCallback(JackpotDataScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        JackpotDataScreen screen = this.screen;
        // An error status has no body: ignored, as onFailure ignores a failed call.
        if (response.body() == null) {
            return;
        }
        try {
            // Only the exact string "2" triggers the back action; other statuses are ignored.
            if (new JSONObject(((JsonObject) response.body()).toString()).getString("status").equals("2")) {
                screen.onBackPressed();
            }
        } catch (JSONException e) {
            // A malformed reply is ignored, as a failure is; the screen stays.
        }
    }
}
