/*
 * Two operations returning Object with a Continuation; the second also takes a NotificationPayload
 * and id.
 */
package app.jobs;

import app.coroutines.Continuation;
import app.notifications.NotificationPayload;

public interface JobProcessor {
  public  Object process(Continuation continuation);
  public  Object processNotification(NotificationPayload notificationPayload, int id, Continuation continuation);
}
