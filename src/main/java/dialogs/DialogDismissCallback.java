package dialogs;

import androidx.appcompat.widget.g4_2;

import com.briderel.sarrasevn.utils.DialogCallback;

import app.ui.BidSubmitter;
import app.ui.MultiActionCallback;

/**
 * The OK button of a g4_2 popup; the owner is the callback or screen that showed it and the index
 * names the call site. Each closes its popup on "true".
 */
public final class DialogDismissCallback implements DialogCallback {
    public final Object owner;
    public final g4_2 dialog;
    public final int index;

    public DialogDismissCallback(Object owner, g4_2 dialog, int index) {
        this.owner = owner;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onNewToken(String token) {
        switch (index) {
            // starline (21) and jackpot (23): the bids were placed; OK closes the play screen so they are not sent twice
            case 21:
            case 23:
                if ("true".equals(token)) {
                    dialog.h();
                    ((BidSubmitter) ((MultiActionCallback) owner).second).activity.finish();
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
