/*
 * Finds the views of one bank change history row once, when the holder is built. The list's
 * binding code can then fill them each time the row is reused, without searching the row again.
 */
package walletview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briderel.sarrasevn.R;

/**
 * A row of the bank change history (bankchangeslayout): amountText, balanceText, referenceText
 * and remarkText show the bank, holder, account number and IFSC.
 */
public final class BankChangeViewHolder extends RecyclerView.ViewHolder {
    public final ImageView statusIcon;
    public final TextView statusText;
    public final TextView badgeView;
    public final TextView dateText;
    public final TextView amountText;
    public final TextView balanceText;
    public final TextView referenceText;
    public final TextView remarkText;

    public BankChangeViewHolder(View itemView) {
        super(itemView);
        statusIcon = itemView.findViewById(R.id.bc_status_icon);
        statusText = itemView.findViewById(R.id.bc_status);
        badgeView = itemView.findViewById(R.id.bc_badge);
        dateText = itemView.findViewById(R.id.bc_date);
        // The four text fields are named after the BankChangeItem fields they show, not after
        // their bc_ view ids, so amountText pairs with amount and remarkText with remark.
        amountText = itemView.findViewById(R.id.bc_bank);
        balanceText = itemView.findViewById(R.id.bc_holder);
        referenceText = itemView.findViewById(R.id.bc_account);
        remarkText = itemView.findViewById(R.id.bc_ifsc);
    }
}
