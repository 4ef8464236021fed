/*
 * Firebase messaging service that logs when a new token arrives, without recording its value, and
 * ignores deleted-message notices.
 */
package com.briderel.sarrasevn.utils;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

public class PushNotification extends FirebaseMessagingService {


    @Override
    public final void onNewToken(String s) {
        Log.d("New Token", "received");
    }

    @Override
    public final void onDeletedMessages() {

    }
}
