/*
 * Sends a switch's new state to the server as a notification setting: jackpot when kind is 0,
 * starline otherwise. Each branch builds the same request from the stored appKey and uniqueToken,
 * a label naming the setting, and a status of 1 for checked or 0 for unchecked. It enqueues the
 * request on the shared ApiClient. The callback gets the same status; JackpotNotificationCallback
 * saves it when the reply's status is "true".
 */
package app.jackpot;

import android.widget.CompoundButton;

import app.starline.ui.NotificationCallback;
import com.briderel.sarrasevn.kingjackpot.KingJackpotActivity;
import com.briderel.sarrasevn.starline.StarLineActivity;
import com.briderel.sarrasevn.utils.BaseActivity;

import com.google.gson.JsonObject;
import prefs.PrefsHelper;
import net.ellazo.ApiClient;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BaseActivity host;

    public NotificationToggleListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.host = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (kind == 0) {
            // host must really be a KingJackpotActivity when kind is 0, and a StarLineActivity
            // otherwise, or the cast throws ClassCastException.
            KingJackpotActivity activity = (KingJackpotActivity) host;
            activity.getClass();
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("env_type", "Prod");
            requestParams.addProperty("app_key", PrefsHelper.getString(activity, "appKey"));
            requestParams.addProperty("unique_token", PrefsHelper.getString(activity, "uniqueToken"));
            requestParams.addProperty("notification_label", "jackpot_notification");
            // For example, turning the switch on sends notification_status 1, and the callback is
            // built with the same 1.
            requestParams.addProperty("notification_status", isChecked ? 1 : 0);
            ApiClient.getInstance().api.updateNotificationSetting(requestParams).enqueue(new JackpotNotificationCallback(activity, isChecked ? 1 : 0));
        } else {
            StarLineActivity activity = (StarLineActivity) host;
            activity.getClass();
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("env_type", "Prod");
            requestParams.addProperty("app_key", PrefsHelper.getString(activity, "appKey"));
            requestParams.addProperty("unique_token", PrefsHelper.getString(activity, "uniqueToken"));
            requestParams.addProperty("notification_label", "starline_notification");
            requestParams.addProperty("notification_status", isChecked ? 1 : 0);
            ApiClient.getInstance().api.updateNotificationSetting(requestParams).enqueue(new NotificationCallback(activity, isChecked ? 1 : 0));
        }
    }
}
