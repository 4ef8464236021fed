package com.briderel.sarrasevn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): starts the backend stand-in, launches SplashLayout under Robolectric
 * and prints each screen the app reaches, following the activities it starts. Where the app asks
 * for permissions, they are granted as a person would, and Continue is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Backend backend = AppDriver.backend();
        System.out.println("backend stand-in at " + backend.url());
        Activity screen = Robolectric.buildActivity(SplashLayout.class).setup().get();
        for (int step = 0; step < 10 && screen != null; step++) {
            // replies from the backend come in while the main looper runs
            for (int i = 0; i < 20 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
                AppDriver.settle();
            }
            System.out.println("\n== " + screen.getClass().getName());
            System.out.print(AppDriver.screen(screen.getWindow().getDecorView()));
            if (screen instanceof PermissionActivity) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SplashLayout.REQUIRED_PERMISSIONS);
                System.out.println("  (permissions granted, Continue tapped)");
                screen.findViewById(R.id.allowbtn).performClick();
                AppDriver.settle();
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            screen = null;
            if (next != null) {
                try {
                    screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        backend.stop();
    }
}
