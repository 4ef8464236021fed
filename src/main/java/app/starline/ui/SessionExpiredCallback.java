/*
 * Sends StarlineDataScreen back when the reply's status is exactly "2". Any other status, a null
 * body, a failure or a malformed reply leaves the screen open.
 */
package app.starline.ui;

import com.google.gson.JsonObject;
import com.briderel.sarrasevn.starline.StarlineDataScreen;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SessionExpiredCallback implements Callback {
    public final StarlineDataScreen screen;

    public SessionExpiredCallback(StarlineDataScreen starlineDataScreen) {
        this.screen = starlineDataScreen;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.body() == null) {
            return;
        }
        try {
            if (new JSONObject(((JsonObject) response.body()).toString()).getString("status").equals("2")) {
                // Runs the screen's own back handling rather than finishing it directly.
                this.screen.onBackPressed();
            }
        } catch (JSONException e) {
            // A response lacking "status" is ignored, as a failure is.
        }
    }
}
