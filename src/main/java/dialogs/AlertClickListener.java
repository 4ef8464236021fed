package dialogs;

import androidx.appcompat.widget.g4_2;

import com.briderel.sarrasevn.utils.DialogCallback;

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
                    androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) owner;
                    fragment.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                            android.net.Uri.parse(prefs.PrefsHelper.getString(fragment.getActivity(), "link"))));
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
