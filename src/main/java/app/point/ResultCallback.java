/*
 * Dialog callback that calls h on the given dialog when the token it receives is exactly "true".
 * Both action values take the same path.
 */
package app.point;

import androidx.appcompat.widget.g4_2;

import com.briderel.sarrasevn.utils.DialogCallback;

import retrofit2.Callback;

public final class ResultCallback implements DialogCallback {

    public final int action;
    public final Callback callback;
    public final g4_2 dialog;

    public ResultCallback(Callback callback, g4_2 dialog, int action) {
        this.action = action;
        this.callback = callback;
        this.dialog = dialog;
    }


    @Override
    public final void onNewToken(String token) {
        int action = this.action;
        g4_2 dialog = this.dialog;
        switch (action) {
            case 0:
                // Matching is exact and case-sensitive, so "True" or any other string does
                // nothing, and a null token throws NullPointerException at equals.
                if (token.equals("true")) {
                    dialog.h();
                }
                break;
            default:
                if (token.equals("true")) {
                    dialog.h();
                }
                break;
        }
    }
}
