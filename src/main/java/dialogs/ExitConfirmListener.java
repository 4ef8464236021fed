package dialogs;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The yes button of the dashboard's "Really Exit?" dialog; the owner is the screen that shows it.
 */
public final class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final Object owner;

    public ExitConfirmListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // "Really Exit?" answered yes: the dashboard closes
        ((Activity) owner).finish();
    }
}
