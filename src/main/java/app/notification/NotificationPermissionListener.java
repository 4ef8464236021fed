/*
 * A callback interface that receives whether notification permission is now granted.
 */
package app.notification;

public interface NotificationPermissionListener {
    void onNotificationPermissionChanged(boolean permissionGranted);
}
