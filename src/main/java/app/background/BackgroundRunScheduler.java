/*
 * Contract with one background run method and a schedule value returned as a nullable boxed Long.
 */
package app.background;

import qa.Continuation;

public interface BackgroundRunScheduler {
    Object backgroundRun(Continuation continuation);

    Long getScheduleBackgroundRunIn();
}
