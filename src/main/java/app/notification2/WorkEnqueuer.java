/*
 * Contract for starting work for one notification's JSON under a work id, with sync and alert
 * flags, reporting success as a boolean.
 */
package app.notification2;

import android.content.Context;

import org.json.JSONObject;

public interface WorkEnqueuer {
    boolean beginEnqueueingWork(Context context, String workId, int notificationId, JSONObject jsonObject, long timestamp, boolean shouldSync, boolean showAlert);
}
