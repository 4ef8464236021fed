/*
 * Toggle handler for the permission screen. On each change, the action code given at construction
 * either asks for microphone access or reruns the activity's permission check.
 */
package app.ui3;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.briderel.sarrasevn.PermissionActivity;

public final class PermissionToggleListener implements CompoundButton.OnCheckedChangeListener {
    // 0: request microphone access, otherwise: check permissions
    public final int action;

    public final PermissionActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.action;
        PermissionActivity activity = this.activity;

        switch (i) {
            case 0:
                // Requests only while access is not granted, using code 111. isChecked is never
                // read, so switching the toggle off can also trigger a request.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 111);
                break;
            default:
                // Every code other than 0 takes this path.
                activity.checkPermissionsAndProceed();
                break;
        }
    }

    public PermissionToggleListener(PermissionActivity permissionActivity, int i) {
        this.action = i;
        this.activity = permissionActivity;
    }
}
