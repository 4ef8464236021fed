/*
 * Holds one fixed notification limit in a singleton. The static initializer creates INSTANCE and
 * sets the limit to 49, and the getter returns it unchanged.
 */
package app.notifications2;

final public class NotificationLimit {
    public static final app.notifications2.NotificationLimit INSTANCE;
    private static final int maxNumberOfNotifications;

    public final int getMaxNumberOfNotifications() {
        return maxNumberOfNotifications;
    }

    private NotificationLimit() {
    }

    static {
        app.notifications2.NotificationLimit instance = new app.notifications2.NotificationLimit();
        INSTANCE = instance;
        maxNumberOfNotifications = 49;
    }
}
