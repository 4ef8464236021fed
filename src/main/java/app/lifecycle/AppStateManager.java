/*
 * Declares the app-wide lifecycle contract: adding and removing activity and focus handlers,
 * reading the app context, the current activity, the entry state and the foreground flag, and two
 * waits that take a continuation and return an Object.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;

public interface AppStateManager {

    void addActivityLifecycleHandler(ActivityLifecycleHandler handler);

    void addApplicationLifecycleHandler(FocusListener listener);

    Context getAppContext();

    Activity getCurrent();

    EntryState getEntryState();

    boolean isInForeground();

    void removeActivityLifecycleHandler(ActivityLifecycleHandler handler);

    void removeApplicationLifecycleHandler(FocusListener listener);

    void setEntryState(EntryState state);

    Object waitUntilActivityReady(qa.e_2 continuation);

    Object waitUntilSystemConditionsAvailable(qa.e_2 continuation);
}
