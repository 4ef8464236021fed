/*
 * Checks the splash screen's three outcomes against the in-process Backend. A first launch stores
 * the backend's app key and passes through the permission screen to login. A stored token goes
 * straight to the MPIN screen. A failing or unreadable app-key reply leaves the splash where it
 * is, with nothing stored.
 */
package com.briderel.sarrasevn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import backend.Backend;

import com.briderel.sarrasevn.loginactivity.LoginActivity;
import com.briderel.sarrasevn.loginactivity.LoginWithMpinActivity;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchStoresTheAppKeyAndAsksForPermissionsBeforeLogin() {
        Backend backend = AppDriver.backend();
        SplashLayout splash = AppDriver.open(SplashLayout.class);
        PermissionActivity permissions = AppDriver.next(splash, PermissionActivity.class);
        // The app key stored in the preferences must equal the `app_key` in the backend's data.
        assertEquals(backend.data.get("app_key").getAsString(), PrefsHelper.getString(splash, "appKey"));

        // Continue with the microphone still denied asks for it again
        AppDriver.click(permissions, R.id.allowbtn);
        // Tapping Continue while permissions are still denied makes the screen request them again,
        // with request code 111.
        assertEquals(111, shadowOf(permissions).getLastRequestedPermission().requestCode);

        Application app = RuntimeEnvironment.getApplication();
        // Granting what SplashLayout requires lets the next tap go on to login.
        shadowOf(app).grantPermissions(SplashLayout.REQUIRED_PERMISSIONS);
        AppDriver.click(permissions, R.id.allowbtn);
        LoginActivity login = AppDriver.next(permissions, LoginActivity.class);
        assertNotNull(login.mobile);
        assertNotNull(login.nextmobile);
    }

    @Test
    public void aStoredTokenOpensTheMpinScreen() {
        AppDriver.backend();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(SplashLayout.REQUIRED_PERMISSIONS);
        // Any non-empty stored token is enough here; no request with it is checked.
        PrefsHelper.putString(app, "uniqueToken", "token-of-an-earlier-login");
        SplashLayout splash = AppDriver.open(SplashLayout.class);
        LoginWithMpinActivity mpin = AppDriver.next(splash, LoginWithMpinActivity.class);
        assertNotNull(mpin.mpin);
        // The splash finishes, so back does not return to it.
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void splashServerErrorsAndUnreadableRepliesKeepTheSplashScreen() {
        Backend backend = AppDriver.backend();
        for (Function<JsonObject, JsonObject> reply : List.of(AppDriver.HTTP_ERROR, r -> new JsonObject())) {
            // This forgets the previous app-key request, so `awaitReplies` waits for this launch's
            // request.
            backend.lastRequest.remove("api-get-app-key");
            AppDriver.withRoutes(backend, reply, () -> {
                SplashLayout splash = AppDriver.open(SplashLayout.class);
                AppDriver.awaitReplies(backend, "api-get-app-key");
                // Neither bad reply starts a screen or stores a key.
                assertNull(shadowOf(splash).getNextStartedActivity());
                assertEquals("", PrefsHelper.getString(splash, "appKey"));
            }, "api-get-app-key");
        }
    }
}
