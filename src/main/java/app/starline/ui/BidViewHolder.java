/*
 * Holds one bid row's views, found once by id when the holder is built so binding need not search
 * again: pana and point texts, a delete image and the card; findViewById gives null for any id the
 * layout lacks.
 */
package app.starline.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.briderel.sarrasevn.R;

import androidx.recyclerview.widget.RecyclerView;

public final class BidViewHolder extends RecyclerView.ViewHolder {
   public final TextView panaView;
   public final TextView pointView;
   public final android.widget.ImageView deleteView;
   public final CardView cardView;

   public BidViewHolder(View view) {
      super(view);
      this.panaView = (TextView)view.findViewById(R.id.textpana);
      this.pointView = (TextView)view.findViewById(R.id.textpoint);
      this.deleteView = (android.widget.ImageView)view.findViewById(R.id.textdelet);
      this.cardView = (CardView)view.findViewById(R.id.cardbidslay);
   }
}
