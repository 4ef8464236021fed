/*
 * Shows whether the microphone and notification permissions are granted and asks for the missing
 * ones. Once the first three entries of SplashLayout.REQUIRED_PERMISSIONS are all granted, it
 * opens the login or MPIN screen and closes itself. The switches and the allow and settings
 * buttons act through listener classes chosen by index. Both the permission answer (request 111)
 * and a returning result (request 101) recheck all three permissions and go on only if none is
 * missing.
 */
package com.briderel.sarrasevn;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui3.PermissionClickListener;
import app.ui3.PermissionToggleListener;

import com.briderel.sarrasevn.loginactivity.LoginActivity;
import com.briderel.sarrasevn.loginactivity.LoginWithMpinActivity;

import java.util.ArrayList;

import prefs.PrefsHelper;

/**
 * Shows the permissions the app needs, asks for them, and once they are granted goes on as
 * SplashCallback does.
 */
public class PermissionActivity extends AppCompatActivity {
    public CompoundButton micSwitch;
    public CompoundButton notificationSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        micSwitch = findViewById(R.id.micswitch);
        notificationSwitch = findViewById(R.id.notificationswitch);
        Button allow = findViewById(R.id.allowbtn);
        Button settings = findViewById(R.id.settingsbtn);
        // the switches show what is granted before their listeners are set
        micSwitch.setChecked(granted(SplashLayout.REQUIRED_PERMISSIONS[0]));
        notificationSwitch.setChecked(granted(SplashLayout.REQUIRED_PERMISSIONS[1]));
        micSwitch.setOnCheckedChangeListener(new PermissionToggleListener(this, 0));
        notificationSwitch.setOnCheckedChangeListener(new PermissionToggleListener(this, 1));
        allow.setOnClickListener(new PermissionClickListener(this, 0));
        settings.setOnClickListener(new PermissionClickListener(this, 1));
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for what is still missing, or, with all granted, opens the login or MPIN screen.
     */
    public void checkPermissionsAndProceed() {
        ArrayList<String> missing = new ArrayList<>();
        // Checks the first three entries. For example, with only notifications denied, missing
        // holds that one alone and only it is requested.
        for (int i = 0; i < 3; i++) {
            if (!granted(SplashLayout.REQUIRED_PERMISSIONS[i])) {
                missing.add(SplashLayout.REQUIRED_PERMISSIONS[i]);
            }
        }
        if (!missing.isEmpty()) {
            // Request code 111 is the one onRequestPermissionsResult matches. Returning here keeps
            // navigation waiting until that answer arrives.
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 111);
            return;
        }
        Intent intent;
        // An empty stored token sends the user to the mobile-number login; any stored token sends
        // them to MPIN sign-in.
        if (PrefsHelper.getString(this, "uniqueToken").isEmpty()) {
            intent = new Intent(this, LoginActivity.class);
        } else {
            intent = new Intent(this, LoginWithMpinActivity.class);
        }
        startActivity(intent);
        // finish removes this screen, so pressing back from the next screen does not return here.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks the live permission state instead of reading grantResults. After a partial
        // grant the user stays on this screen and nothing further is requested.
        if (requestCode == 111 && missingNone()) {
            checkPermissionsAndProceed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 is handled, and only once all three permissions are granted; otherwise
        // the screen stays as it is.
        if (requestCode == 101 && missingNone()) {
            checkPermissionsAndProceed();
        }
    }

    /**
     * Returns false at the first of the three that is denied, and true only when each one is
     * granted.
     */
    private boolean missingNone() {
        for (int i = 0; i < 3; i++) {
            if (!granted(SplashLayout.REQUIRED_PERMISSIONS[i])) {
                return false;
            }
        }
        return true;
    }
}
