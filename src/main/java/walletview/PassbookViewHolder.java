/*
 * Finds the six text views of one passbook row once per inflated row and keeps them for the list's
 * binding to fill from a PassbookItem.
 */
package walletview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briderel.sarrasevn.R;

/**
 * A row of the passbook (passbokhistoryitems).
 */
public final class PassbookViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateText;
    public final TextView timeText;
    public final TextView descriptionText;
    public final TextView creditText;
    public final TextView debitText;
    public final TextView amountText;

    public PassbookViewHolder(View itemView) {
        super(itemView);
        dateText = itemView.findViewById(R.id.pb_date);
        timeText = itemView.findViewById(R.id.pb_time);
        descriptionText = itemView.findViewById(R.id.pb_description);
        // creditText and debitText are bound to the before and after balance views, matching
        // PassbookItem, where creditAmount and debitAmount carry those two balances.
        creditText = itemView.findViewById(R.id.pb_before);
        debitText = itemView.findViewById(R.id.pb_after);
        amountText = itemView.findViewById(R.id.pb_amount);
    }
}
