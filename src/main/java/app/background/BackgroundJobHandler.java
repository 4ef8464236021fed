/*
 * Contract to run or cancel background services, with a readable and settable reschedule flag.
 */
package app.background;

import qa.Continuation;

public interface BackgroundJobHandler {
    Object runBackgroundServices(Continuation continuation);

    boolean getNeedsJobReschedule();

    void setNeedsJobReschedule(boolean needsJobReschedule);

    boolean cancelRunBackgroundServices();
}
