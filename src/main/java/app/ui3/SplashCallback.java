package app.ui3;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.briderel.sarrasevn.PermissionActivity;
import com.briderel.sarrasevn.SplashLayout;
import com.briderel.sarrasevn.loginactivity.LoginActivity;
import com.briderel.sarrasevn.loginactivity.LoginWithMpinActivity;

import prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * After the splash request, stores the app key, then sends the user to the permission, login or
 * MPIN screen.
 */
public final class SplashCallback implements Callback {
    public final SplashLayout splashLayout;

    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        SplashLayout splashLayout1 = splashLayout;
        // An error status has no body: the splash screen stays, as onFailure leaves it.
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject o = new JSONObject(response.body().toString());
            // The app key is saved before the permission checks, so it is stored even when the
            // user is sent to the permission screen.
            PrefsHelper.putString(splashLayout1, "appKey", o.getString("app_key"));

        } catch (JSONException e) {
            // if the response is not a valid JSON object, an exception will be thrown
            // and the splash screen stays, as onFailure leaves it.
            return;
        }

        String[] permissions = SplashLayout.REQUIRED_PERMISSIONS;

        // Checks only the first three entries of REQUIRED_PERMISSIONS; 0 means granted.
        for (int i = 0; i < 3; i++) {
            if (ContextCompat.checkSelfPermission(splashLayout1, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                // One of the permissions is not granted, so redirect to PermissionActivity
                splashLayout1.startActivity(new Intent(splashLayout1, PermissionActivity.class));
                // The splash screen is left open here and the login choice is skipped.
                return;
            }
        }

        Intent intent;
        // An empty stored uniqueToken means no earlier login, so the full login screen is used.
        if (PrefsHelper.getString(splashLayout1, "uniqueToken").isEmpty()) {
            intent = new Intent(splashLayout1, LoginActivity.class);
        }
        else {
            intent = new Intent(splashLayout1, LoginWithMpinActivity.class);
        }

        // start target activity and close the splash screen
        splashLayout1.startActivity(intent);
        splashLayout1.finish();
    }

    public SplashCallback(SplashLayout layout) {
        this.splashLayout = layout;
    }
}
