package app.point;

import androidx.appcompat.widget.g4_2;

import com.briderel.sarrasevn.utils.DialogCallback;

/**
 * Listener for {@link g4_2} alerts that dismisses the dialog when the user
 * taps its button. Both modes behave identically.
 *
 * @see g4_2
 */
public final class ToastCallback implements DialogCallback {

    public final int mode;

    /** The dialog that owns this listener. */
    public final g4_2 dialog;

    public ToastCallback(g4_2 dialog, int mode) {
        this.mode   = mode;
        this.dialog = dialog;
    }

    @Override
    public void onNewToken(String value) {
        switch (mode) {

            case 0: {
                dialog.h();
                break;
            }

            default: {
                dialog.h();
                break;
            }
        }
    }
}
