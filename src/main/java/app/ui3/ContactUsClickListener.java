/*
 * Click handler for the contact screen. The action code given at construction picks either back
 * navigation or an outbound intent built from the activity's current contact values.
 */
package app.ui3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.briderel.sarrasevn.ContactUsActivity;

public final class ContactUsClickListener implements View.OnClickListener {
    // 0: back, 1: WhatsApp chat, 2: e-mail, otherwise: dial
    public final int action;

    public final ContactUsActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent;

        int i = this.action;
        ContactUsActivity activity = this.activity;

        switch (i) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // Reads defaultText2 at click time, so a number loaded after this listener was
                // created is still used.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone="+activity.defaultText2));
                activity.startActivity(intent);
                break;
            case 2:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("mailto:"+activity.defaultText3));
                // The chooser lets the user pick a mail app for each send.
                activity.startActivity(Intent.createChooser(intent, "E-mail"));
                break;
            default:
                // Any code other than 0, 1 or 2 dials: for example, code 3 opens the dialer with
                // defaultText1 filled in. ACTION_DIAL places no call itself.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+activity.defaultText1));
                activity.startActivity(intent);
                break;
        }
    }

    public ContactUsClickListener(ContactUsActivity contactUsActivity, int i) {
        this.action = i;
        this.activity = contactUsActivity;
    }
}
