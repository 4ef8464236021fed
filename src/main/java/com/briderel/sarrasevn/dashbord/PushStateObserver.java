package com.briderel.sarrasevn.dashbord;

import observer.UserStateChange;
import observer.UserStateObserver;

import prefs.PrefsHelper;

import push.PushSdk;

/**
 * Stores the push subscription id once the user state changes, covering the case where it was null
 * on resume.
 */
class PushStateObserver implements UserStateObserver {
    public final MainActivity activity;

    public PushStateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserStateChange(UserStateChange state) {


        // The id is written even if still null; the key is the same empty key MainActivity uses.
        String playerId = ((com.onesignal.user.internal.d_2) ((com.onesignal.user.internal.h_2) PushSdk.getUser()).getPushSubscription()).getId();
        PrefsHelper.putString(activity.getApplicationContext(), "", playerId);


    }

}
