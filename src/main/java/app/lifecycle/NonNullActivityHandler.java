/*
 * Activity lifecycle handler whose two callbacks only pass the activity to a not-null parameter
 * check and do nothing else.
 */
package app.lifecycle;

import android.app.Activity;

import helpers.PrefsHelper;

public class NonNullActivityHandler implements ActivityLifecycleHandler {
    @Override
    public void onActivityAvailable(Activity activity) {
        PrefsHelper.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        PrefsHelper.checkNotNullParameter(activity, "activity");
    }
}
