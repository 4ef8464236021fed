/*
 * A click listener in the contact dialog picks its action by kind. Kind 0 opens a messaging link
 * built from the stored whatsapp_no1 number, and any other kind opens the dialer with the stored
 * adminmobile number. Both start the activity and then dismiss the dialog held by the
 * ContactDialog.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import dialogs.ContactDialog;
import prefs.PrefsHelper;

public final class ContactClickListener implements View.OnClickListener {
    public final Activity activity;
    /**
     * Its dialog field must hold an android Dialog, since both branches cast it before dismissing.
     */
    public final ContactDialog dialogHolder;

    public final int kind;


    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The stored number is appended to the link as is, so it must already be in the
                // form the link expects.
                Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + PrefsHelper.getString(this.activity, "whatsapp_no1"));

                // Navigate to the webpage associated with the Uri
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                ((Dialog)dialogHolder.dialog).dismiss();

                break;
            default:
                Uri uri1 = Uri.parse("tel:" + PrefsHelper.getString(this.activity, "adminmobile"));

                // Open the dialer with the admin number
                Intent intent1 = new Intent(Intent.ACTION_DIAL, uri1);
                // ACTION_DIAL only fills in the dialer, so no call is placed and no call
                // permission is needed.
                activity.startActivity(intent1);
                ((Dialog)dialogHolder.dialog).dismiss();
                break;
        }
    }

    public ContactClickListener(ContactDialog holder, FragmentActivity fragmentActivity, int i) {
        this.kind = i;
        this.dialogHolder = holder;
        this.activity = fragmentActivity;
    }
}
