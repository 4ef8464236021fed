/*
 * Declares three summary-notification operations; each takes an e_2 as its last parameter, named
 * continuation, and returns Object.
 */
package app.summary;

import qa.e_2;

public interface SummaryNotificationHandler {
    Object clearNotificationOnSummaryClick(String groupKey, e_2 continuation);

    Object updatePossibleDependentSummaryOnDismiss(int group_id, e_2 continuation);

    Object updateSummaryNotificationAfterChildRemoved(String group, boolean dismissed, e_2 continuation);
}
