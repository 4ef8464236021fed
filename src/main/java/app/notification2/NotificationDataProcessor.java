/*
 * Contract for handling one notification's JSON payload by id, with a restoring flag and
 * timestamp, finishing through a continuation.
 */
package app.notification2;

import android.content.Context;

import org.json.JSONObject;

public interface NotificationDataProcessor {

    Object processNotificationData(Context context, int notificationId, org.json.JSONObject notificationData, boolean isRestoring, long timestamp, qa.e_2 continuation);
}
