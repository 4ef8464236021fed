package androidx.appcompat.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.DialogCallback;

/**
 * The app's message popup: a message, a success or failure mark chosen by the status ("true" is
 * success), and an OK button that hands "true" to the callback in g, or just closes.
 */
public final class g4_2 {
    public final String message;
    public final String status;
    public Dialog dialog;
    public DialogCallback g;

    public g4_2(String message, String status) {
        this.message = message;
        this.status = status;
    }

    /**
     * Builds and shows the popup.
     */
    public final void j(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_alert_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((TextView) dialog.findViewById(R.id.alertmessage)).setText(message);
        ((ImageView) dialog.findViewById(R.id.alerticon)).setImageResource(
                "true".equals(status) ? R.drawable.ic_success : R.drawable.ic_failure);
        ((Button) dialog.findViewById(R.id.alertok)).setOnClickListener(v -> {
            if (g != null) {
                g.onNewToken("true");
            } else {
                h();
            }
        });
        dialog.show();
    }

    public final void h() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
