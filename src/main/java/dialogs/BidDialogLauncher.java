package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.briderel.sarrasevn.R;

import app.ui.DialogDismissListener;
import pickers.DatePickerHelper;

/**
 * The bid-history date filter. The chosen day goes back to the same history screen, opened
 * again with the extra "bid_date" (dd-MM-yyyy), which its request sends to the filter route.
 */
public final class BidDialogLauncher {
    public Object dialog;

    public final void show(Activity activity) {
        Dialog filter = new Dialog(activity);
        filter.setContentView(R.layout.bidfilterdialog);
        this.dialog = filter;
        TextView dateText = filter.findViewById(R.id.filterdate);
        dateText.setOnClickListener(v -> new DatePickerHelper(activity, dateText));
        filter.findViewById(R.id.filterclose).setOnClickListener(new DialogDismissListener(this, 0));
        filter.findViewById(R.id.filterbtn).setOnClickListener(v -> {
            filter.dismiss();
            activity.startActivity(new Intent(activity, activity.getClass()).putExtra("bid_date", dateText.getText().toString().replace('/', '-')));
            activity.finish();
        });
        filter.show();
    }

    /** The market history screen calls it under this name. */
    public final void launch(Activity activity) {
        show(activity);
    }
}
