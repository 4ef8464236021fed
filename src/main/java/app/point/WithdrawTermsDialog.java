/*
 * Shows the withdrawal limits and request hours given to the constructor in a full-screen dialog.
 * show builds a new Dialog on each call, finds its views and fills them. The view fields stay null
 * until the first call, and the OK button's handler is given this object.
 */
package app.point;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.briderel.sarrasevn.R;

import handlers.IndexedClickListener;

public final class WithdrawTermsDialog {
    public Dialog dialog;
    public TextView minWithdrawText;
    public TextView maxWithdrawText;
    public TextView aboveLimitText;
    public TextView requestTimeText;
    public TextView processTimeText;
    public TextView availableText;
    public Button okButton;
    public final int minAmount, maxAmount;

    public final String toTime, fromTime;

    public WithdrawTermsDialog(int minAmount, int maxAmount, String fromTime, String toTime) {
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.fromTime = fromTime;
        this.toTime = toTime;
    }

    public final void show(FragmentActivity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(1);
        // With cancelling off, Back and outside touches do nothing, so the dialog closes only when
        // code dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.termsdialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);

        minWithdrawText = dialog.findViewById(R.id.txtminwithor);
        maxWithdrawText = dialog.findViewById(R.id.txtmaxwithor);
        aboveLimitText = dialog.findViewById(R.id.txtabovereqmanully);
        requestTimeText = dialog.findViewById(R.id.txtwidtimereq);
        processTimeText = dialog.findViewById(R.id.txtprocesstime);
        availableText = dialog.findViewById(R.id.txtwithdrawavailable);
        okButton = dialog.findViewById(R.id.btn_dialog_ok);

        // For minAmount 500 this reads the minimum label, a space, 500, a space and the Rs string.
        // The maximum line is only the label, a space and the amount.
        minWithdrawText.setText(activity.getString(R.string.minimum_withdraw_is) + " " + minAmount + " " + activity.getString(R.string.Rs));
        maxWithdrawText.setText(activity.getString(R.string.maximum_withdraw_is) + " " + maxAmount);
        aboveLimitText.setText(activity.getString(R.string.above_5_lakh));
        // No space is added after the label, so with fromTime "10:00" and toTime "18:00" the text
        // is the label followed directly by "10:00 To 18:00".
        requestTimeText.setText(activity.getString(R.string.withdraw_request_time) + fromTime + " To " + toTime);
        processTimeText.setText(activity.getString(R.string.withdraw_process_time));
        availableText.setText(activity.getString(R.string.txtwithdrawavailable));

        okButton.setOnClickListener(new IndexedClickListener(26, this));
        dialog.show();
    }

}
