package dialogs;

import androidx.appcompat.widget.g4_2;

import com.briderel.sarrasevn.utils.DialogCallback;

/**
 * The OK button of a popup, with the index before the popup; the owner is the callback that
 * showed it. A g4_2 popup closes on "true".
 */
public final class DelayedAction implements DialogCallback {
    public final Object owner;
    public final int index;
    public final Object dialog;

    public DelayedAction(Object owner, int index, Object dialog) {
        this.owner = owner;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onNewToken(String token) {
        switch (index) {
            default:
                if ("true".equals(token)) {
                    ((g4_2) dialog).h();
                }
                break;
        }
    }
}
