/*
 * Runs once at process start. It initializes Firebase and OneSignal, asks for notification
 * permission, and saves the OneSignal push subscription id through PrefsHelper. The id is written
 * right away when it exists; otherwise a user-state observer writes it later.
 */
package com.briderel.sarrasevn.utils;

import android.app.Application;

import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;
import com.onesignal.user.state.IUserStateObserver;
import com.onesignal.user.state.UserChangedState;

import com.google.firebase.FirebaseApp;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import prefs.PrefsHelper;

public class ApplicationClass extends Application {


    @Override
    public final void onCreate() {
        super.onCreate();


        // Verbose logging
        OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);

        FirebaseApp.initializeApp(this);
        // OneSignal Initialization
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");

        // requestPermission will show the native Android notification permission prompt.
        PermissionResultConsumer consumer = new PermissionResultConsumer();

        MainCoroutineDispatcher handler = Dispatchers.getMain();
        // The permission result reaches PermissionResultConsumer through Continue.with on the main
        // coroutine dispatcher, and this happens only after initWithContext above has run.
        OneSignal.getNotifications()
                .requestPermission(true, Continue.with(consumer, handler)
        );

        if (OneSignal.getUser().getPushSubscription().getId() != null) {
            PrefsHelper.putString(getApplicationContext(), "", OneSignal.getUser().getPushSubscription().getId());
        }
        else {
            // The observer stays registered and rewrites the stored id on every later user-state
            // change, reading the id afresh each time.
            OneSignal.getUser().addObserver(new IUserStateObserver() {
                @Override
                public void onUserStateChange(UserChangedState stateChanges) {
                    PrefsHelper.putString(getApplicationContext(), "", OneSignal.getUser().getPushSubscription().getId());
                }
            });
        }


    }

}
