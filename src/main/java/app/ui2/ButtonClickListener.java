package app.ui2;

import android.view.View;

/**
 * Buttons that hand two values on, one case per kind; the owner is the screen or adapter.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object owner;
    public final String first;
    public final String second;
    public final int kind;

    public ButtonClickListener(Object owner, String first, String second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // market games: a market row's chart

            // sign-in: the registration steps

            default:
                break;
        }
    }
}
