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

            // dashboard and side pages

            // market games

            // starline

            // king jackpot

            default:
                break;
        }
    }
}
