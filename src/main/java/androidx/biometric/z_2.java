package androidx.biometric;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The app's dialog buttons, one case per index; the owner is the screen that shows the dialog.
 */
public final class z_2 implements DialogInterface.OnClickListener {
    public final int index;
    public final Object owner;

    public z_2(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (index) {
            case 2:
                // "Really Exit?" answered yes: the dashboard closes
                ((Activity) owner).finish();
                break;
            default:
                break;
        }
    }
}
