/*
 * Reacts to a starline notification request. When the reply's status is "true", it calls
 * PrefsHelper.showNotification with the request id, the activity and the fixed key
 * "starline_notification". A failure, a null body or any other status does nothing.
 */
package app.starline.ui;

import com.google.gson.JsonObject;
import com.briderel.sarrasevn.starline.StarLineActivity;

import prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NotificationCallback implements Callback {
    public final StarLineActivity activity;
    /**
     * Fixed in the constructor, so every instance passes the same key.
     */
    public final String notificationKey;
    public final int requestId;

    public NotificationCallback(StarLineActivity starLineActivity, int position) {
        this.activity = starLineActivity;
        this.notificationKey = "starline_notification";
        // The position argument is kept as the id handed to showNotification.
        this.requestId = position;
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
            if (new JSONObject(((JsonObject) response.body()).toString()).getString("status").equals("true")) {
                StarLineActivity starLineActivity = this.activity;
                String notificationKey = this.notificationKey;
                PrefsHelper.showNotification(this.requestId, starLineActivity, notificationKey);
            }
        } catch (JSONException e) {
            // A response without a "status" string is ignored, as a failure is.
        }
    }
}
