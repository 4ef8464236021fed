package com.briderel.sarrasevn;

import android.Manifest;
import android.os.Bundle;

import androidx.activity.d_2;
import androidx.appcompat.app.AppCompatActivity;

import app.ui3.SplashCallback;

import com.briderel.sarrasevn.utils.AppContextHolder;

import net.ellazo.ApiClient;

/**
 * The launcher, also started by logout: fetches the app key, then SplashCallback sends the user on.
 */
public class SplashLayout extends AppCompatActivity {
    /**
     * SplashCallback checks the first three: the microphone that the permission screen asks for,
     * the push notifications, and the network state that AppContextHolder reads.
     */
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_NETWORK_STATE
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AppContextHolder.appContext = getApplicationContext();
        ApiClient.getInstance().api.getAppKey(d_2.m("env_type", "Prod"))
                .enqueue(new SplashCallback(this));
    }
}
