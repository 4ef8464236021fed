/*
 * Handles the buttons of a session-choice dialog. The index given at construction decides whether
 * a click only dismisses the dialog, or first passes "OPEN" or "CLOSE" to onNewToken on the
 * DialogCallback taken from dialogHolder and then dismisses it.
 */
package com.briderel.sarrasevn.mainproject;

import android.app.Dialog;
import android.support.v4.media.b_2;
import android.view.View;

import com.briderel.sarrasevn.utils.DialogCallback;

public final class DialogClickListener implements View.OnClickListener
{
        /*
            index
            0                   =>      dismiss
            1                   =>      select OPEN session
            other               =>      select CLOSE session
        */
        public final int index;
        public final b_2 dialogHolder;

        public DialogClickListener(b_2 dialogHolder, int index) {
            this.index = index;
            this.dialogHolder = dialogHolder;
        }

        public final void onClick(View view) {
            switch(index) {
                case 0 : {
                    ((Dialog)this.dialogHolder.b).dismiss();
                    return;
                }
                // The choice is passed on before the dialog is dismissed. Any index other than 0
                // or 1 reports "CLOSE".
                case 1 : {
                    ((DialogCallback)this.dialogHolder.h).onNewToken("OPEN");
                    ((Dialog)this.dialogHolder.b).dismiss();
                    return;
                }
                default : {
                    ((DialogCallback)this.dialogHolder.h).onNewToken("CLOSE");
                    ((Dialog)this.dialogHolder.b).dismiss();
                    return;
                }
            }
        }
}
