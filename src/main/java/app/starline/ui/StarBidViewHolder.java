/*
 * Caches the pana and point texts and the delete and result layouts of one bid row, each looked up
 * once by id when the holder is created.
 */
package app.starline.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briderel.sarrasevn.R;

public final class StarBidViewHolder extends RecyclerView.ViewHolder {
    public final TextView panaText;
    public final TextView pointText;
    /**
     * Assigned by cast, so a non-RelativeLayout under layoutdelet makes construction throw a
     * ClassCastException.
     */
    public final RelativeLayout deleteLayout;
    public final RelativeLayout resultLayout;

    public StarBidViewHolder(View itemView) {
        super(itemView);
        panaText = itemView.findViewById(R.id.textpana);
        pointText = itemView.findViewById(R.id.textpoint);
        itemView.findViewById(R.id.textsession);
        itemView.findViewById(R.id.textdelet);
        itemView.findViewById(R.id.cardbidslay);
        deleteLayout = itemView.findViewById(R.id.layoutdelet);
        resultLayout = itemView.findViewById(R.id.layoutrelfinal);
    }
}
