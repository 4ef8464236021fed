/*
 * Contract with one method that takes a count and a Continuation to clear entries over a limit.
 */
package app.notifications2;

import qa.Continuation;

public interface OverLimitCleaner {
    Object clearOldestOverLimit(int count, Continuation continuation);
}
