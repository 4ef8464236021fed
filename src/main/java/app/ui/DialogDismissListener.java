/*
 * Click listener that dismisses the dialog held by a BidDialogLauncher when kind is 0, and ignores
 * the click for any other kind. holder.dialog must be an android Dialog, because it is cast before
 * dismiss.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import dialogs.BidDialogLauncher;

public final class DialogDismissListener implements View.OnClickListener {
    public final BidDialogLauncher holder;
    public final int kind;


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((Dialog) this.holder.dialog).dismiss();
                return;
            default:
                return;
        }
    }

    public DialogDismissListener(BidDialogLauncher bidDialogHolder, int i) {
        this.kind = i;
        this.holder = bidDialogHolder;
    }
}
