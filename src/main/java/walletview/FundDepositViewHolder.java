/*
 * Finds the views of one deposit history row once, when the row is inflated. It keeps them in
 * final fields for the list to fill from a FundDepositItem each time the row is reused.
 */
package walletview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briderel.sarrasevn.R;

/**
 * A row of the deposit history (funddeposit_layout).
 */
public final class FundDepositViewHolder extends RecyclerView.ViewHolder {
    public final ImageView statusIcon;
    public final TextView statusText;
    public final TextView dateText;
    public final TextView amountText;
    public final TextView referenceText;
    public final TextView typeText;
    public final TextView methodText;

    /**
     * The lookups run in the constructor, which RecyclerView calls once per inflated row and not
     * once per bind, so scrolling does not repeat them.
     */
    public FundDepositViewHolder(View itemView) {
        super(itemView);
        statusIcon = itemView.findViewById(R.id.fd_status_icon);
        statusText = itemView.findViewById(R.id.fd_status);
        dateText = itemView.findViewById(R.id.fd_date);
        amountText = itemView.findViewById(R.id.fd_amount);
        referenceText = itemView.findViewById(R.id.fd_reference);
        typeText = itemView.findViewById(R.id.fd_type);
        methodText = itemView.findViewById(R.id.fd_method);
    }
}
