/*
 * Base for activities that apply a saved language and watch for inactivity. onCreate reads the
 * "language" preference, makes it the default and resource locale, and creates a main-thread
 * handler and runnable. Every touch or user interaction cancels the pending runnable and reposts
 * it 270000 ms (4.5 minutes) later, so it runs only after that much idle time. Subclasses must
 * call super.onCreate before any touch arrives, because the handler is created there.
 */
package com.briderel.sarrasevn.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import java.util.Locale;

import prefs.PrefsHelper;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    public Handler idleHandler;
    public androidx.activity.e_2 idleRunnable;

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        // Restart the inactivity timer
        idleHandler.removeCallbacks(idleRunnable);
        idleHandler.removeCallbacks(idleRunnable);
        idleHandler.postDelayed(idleRunnable, 270000L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String LanguageToLoad = PrefsHelper.getString(this, "language");
        PrefsHelper.putString(this, "language", LanguageToLoad);

        Locale locale = new Locale(LanguageToLoad);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);

        // Layouts inflated after super.onCreate then load strings in the saved language.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        idleHandler = new Handler(Looper.getMainLooper());
        idleRunnable = new androidx.activity.e_2(21, this);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Restart the inactivity timer
        idleHandler.removeCallbacks(idleRunnable);
        idleHandler.removeCallbacks(idleRunnable);
        idleHandler.postDelayed(idleRunnable, 270000L);
        return super.dispatchTouchEvent(ev);
    }
}
