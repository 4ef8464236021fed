package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The app's text watchers, one case per index; the owner is the screen whose field is watched.
 */
public final class z2_2 implements TextWatcher {
    public final Object owner;
    public final int index;

    public z2_2(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (index) {
            // sign-in
            case 4: {
                // the MPIN is sent as soon as its last digit is typed
                com.briderel.sarrasevn.loginactivity.LoginWithMpinActivity activity =
                        (com.briderel.sarrasevn.loginactivity.LoginWithMpinActivity) owner;
                if (s.length() == activity.maxMpinLength) {
                    activity.submitMpin(s.toString());
                }
                break;
            }

            // dashboard and side pages
            case 2:
                // the chat's send icon looks active once the message is long enough to send
                ((com.briderel.sarrasevn.apppages.ChatActivity) owner).sendButton.setAlpha(s.length() > 1 ? 1f : 0.5f);
                break;

            // market games
            case 5:
                // the results screen's date: a new day loads that day's results
                ((com.briderel.sarrasevn.mainproject.GameResultActivity) owner).fetchResults(s.toString());
                break;

            // starline
            case 6:
                // the starline results screen's date: a new day loads that day's results
                ((com.briderel.sarrasevn.starline.StarlineResultActivity) owner).loadResults(s.toString());
                break;

            // king jackpot
            case 3:
                // the jackpot results screen's date: a new day loads that day's results
                ((com.briderel.sarrasevn.kingjackpot.KingJackporResultActivity) owner).fetchResults(s.toString());
                break;

            default:
                break;
        }
    }
}
