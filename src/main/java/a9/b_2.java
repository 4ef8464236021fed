/*
 * Callbacks for when notifications are opened from an activity as JSON data, or received.
 */
package a9;

import android.app.Activity;

import org.json.JSONArray;

import qa.e_2;

import w8.d_2;

public interface b_2 {
    Object onNotificationOpened(Activity activity, JSONArray notificationData, e_2 continuation);

    Object onNotificationReceived(d_2 notification, e_2 continuation);
}
