package app.point;

import androidx.appcompat.widget.g4_2;

import com.briderel.sarrasevn.utils.DialogCallback;

/**
 * Listener for {@link g4_2} that simply dismisses the dialog.
 * Used for informational alerts that do not require an action.
 * Both modes behave identically.
 */
public final class DismissCallback implements DialogCallback {

    public final int mode;
    public final g4_2 dialog;

    public DismissCallback(g4_2 dialog, int mode) {
        this.mode   = mode;
        this.dialog = dialog;
    }

    @Override
    public void onNewToken(String value) {
        switch (mode) {
            // Both modes do the same thing: close the dialog
            default: {
                dialog.h();
            }
        }
    }
}
