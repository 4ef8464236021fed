/*
 * Reports network reachability through a process-wide singleton and caches the result in
 * connected. It reads the static appContext, which must be set before checkConnectivity runs.
 */
package com.briderel.sarrasevn.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public final class AppContextHolder {
    public static Context appContext;
    public static final AppContextHolder INSTANCE = new AppContextHolder();

    public boolean connected = false;


    public final boolean checkConnectivity() {
        boolean enabled = false;

        try {
            // If appContext is still null, this throws a NullPointerException that the catch
            // absorbs. connected then stays false until a check succeeds.
            ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService("connectivity");
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                enabled = true;
            }

            connected = enabled;
        } catch (Exception e) {
            // On failure the last known state is returned
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
            Log.v("connectivity", e.toString());
        }

        return connected;
    }

}
