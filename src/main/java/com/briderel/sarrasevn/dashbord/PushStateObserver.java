/*
 * Stores the current push subscription id in prefs whenever the push service reports a user-state
 * change; MainActivity registers this observer only when the id was still null.
 */
package com.briderel.sarrasevn.dashbord;

import com.onesignal.OneSignal;
import com.onesignal.user.state.IUserStateObserver;
import com.onesignal.user.state.UserChangedState;

import prefs.PrefsHelper;

class PushStateObserver implements IUserStateObserver {
    public final MainActivity activity;

    public PushStateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserStateChange(UserChangedState state) {


        // The id is read again from OneSignal.getUser() rather than from the state argument, and
        // may still be null.
        String playerId = OneSignal.getUser().getPushSubscription().getId();
        PrefsHelper.putString(activity.getApplicationContext(), "", playerId);


    }

}
