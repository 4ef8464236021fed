/*
 * Click handler for the permission screen. The action code given at construction picks either the
 * activity's permission check or opening this app's page in system settings.
 */
package app.ui3;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.briderel.sarrasevn.PermissionActivity;

public final class PermissionClickListener implements View.OnClickListener {
    // 0: check permissions, otherwise: open the app's system settings
    public final int action;

    public final PermissionActivity activity;

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PermissionActivity activity = this.activity;

        switch (i) {
            case 0:
                activity.checkPermissionsAndProceed();
                break;
            default:
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI points the settings screen at this app's own details page.
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                // Request code 101 lets the activity recognise this return in its result callback.
                activity.startActivityForResult(intent, 101);
                break;
        }
    }

    public PermissionClickListener(PermissionActivity permissionActivity, int i) {
        this.action = i;
        this.activity = permissionActivity;
    }
}
