/*
 * Asks whether a JSON notification may be opened from an activity or received.
 */
package a9;

import android.app.Activity;

import org.json.JSONObject;

import qa.e_2;

public interface a_2 {
    Object canOpenNotification(Activity activity, JSONObject notificationJson, e_2 continuation);

    Object canReceiveNotification(JSONObject notificationJson, e_2 continuation);
}
