/*
 * Shows a one-button popup naming the closed game and the time it opens again. The popup is
 * rebuilt on every show.
 */
package bid;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.briderel.sarrasevn.R;

/**
 * The popup shown when a closed draw (msg_status "2") is tapped: bidding is closed for today and
 * opens again at the draw's open time.
 */
public class BidClosedDialog {
    public final String gameName;
    public final String openTime;
    public final String extra;
    public Dialog dialog;

    /**
     * extra is appended verbatim after the formatted message; ResultItemClickListener passes an
     * empty string.
     */
    public BidClosedDialog(String gameName, String openTime, String extra) {
        this.gameName = gameName;
        this.openTime = openTime;
        this.extra = extra;
    }

    /**
     * Each call creates a new Dialog and keeps only the latest in the dialog field.
     */
    public void show(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setCancelable is never called, so the popup keeps Dialog's default and Back can also
        // close it.
        dialog.setContentView(R.layout.bid_closed_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((TextView) dialog.findViewById(R.id.closedgamename)).setText(gameName);
        ((TextView) dialog.findViewById(R.id.closedmessage)).setText(
                context.getString(R.string.bid_closed_opens_at, openTime) + extra);
        ((Button) dialog.findViewById(R.id.closedok)).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
