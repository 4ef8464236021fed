package dialogs;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.widget.g4_2;
import androidx.fragment.app.Fragment;

import com.briderel.sarrasevn.utils.DialogCallback;

import prefs.PrefsHelper;

/**
 * The OK button of a g4_2 popup; the owner is the callback or screen that showed it and the index
 * names the call site. Each closes its popup on "true".
 */
public final class AlertClickListener implements DialogCallback {
    public final Object owner;
    public final g4_2 dialog;
    public final int index;

    public AlertClickListener(Object owner, g4_2 dialog, int index) {
        this.owner = owner;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onNewToken(String token) {
        switch (index) {
            case 22:
                // the dashboard's forced-update popup opens the update link
                if ("true".equals(token)) {
                    dialog.h();
                    Fragment fragment = (Fragment) owner;
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(PrefsHelper.getString(fragment.getActivity(), "link"))));
                }
                break;
            default:
                if ("true".equals(token)) {
                    dialog.h();
                }
                break;
        }
    }
}
