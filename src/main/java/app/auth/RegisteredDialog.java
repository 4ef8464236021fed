package app.auth;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.DialogCallback;

/**
 * The popup MobileCheckCallback shows for a number that is already registered: confirming hands
 * "true" to the action (which sends the OTP); cancel just closes it.
 */
public final class RegisteredDialog {
    public final int kind;
    public DialogCallback action;
    public Dialog dialog;

    public RegisteredDialog(int kind) {
        this.kind = kind;
    }

    public final void show(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_registered);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((Button) dialog.findViewById(R.id.registeredok)).setOnClickListener(v -> action.onNewToken("true"));
        ((Button) dialog.findViewById(R.id.registeredcancel)).setOnClickListener(v -> dismiss());
        dialog.show();
    }

    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
