/*
 * Caches the eleven views of one withdraw history row, found once in the constructor. The list's
 * binding can then set the amount, status, request number and each bank or UPI field of a
 * FundWithdrawItem without searching the row again.
 */
package walletview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briderel.sarrasevn.R;

/**
 * A row of the withdraw history (fundwidrowlayout).
 */
public final class FundWithdrawViewHolder extends RecyclerView.ViewHolder {
    public final ImageView statusIcon;
    public final TextView statusText;
    public final TextView holderNameText;
    public final TextView amountText;
    public final TextView referenceText;
    public final TextView typeText;
    public final TextView methodText;
    public final TextView accountNoText;
    public final TextView ifscText;
    public final TextView bankNameText;
    public final TextView upiText;

    /**
     * Each field takes the view with the fw_ id of its own name. The icon is assigned to an
     * ImageView and every other field to a TextView, so a layout that gave one of these ids to
     * another widget type would throw a ClassCastException at that assignment.
     */
    public FundWithdrawViewHolder(View itemView) {
        super(itemView);
        statusIcon = itemView.findViewById(R.id.fw_status_icon);
        statusText = itemView.findViewById(R.id.fw_status);
        holderNameText = itemView.findViewById(R.id.fw_holder);
        amountText = itemView.findViewById(R.id.fw_amount);
        referenceText = itemView.findViewById(R.id.fw_reference);
        typeText = itemView.findViewById(R.id.fw_type);
        methodText = itemView.findViewById(R.id.fw_method);
        accountNoText = itemView.findViewById(R.id.fw_account);
        ifscText = itemView.findViewById(R.id.fw_ifsc);
        bankNameText = itemView.findViewById(R.id.fw_bank);
        upiText = itemView.findViewById(R.id.fw_upi);
    }
}
