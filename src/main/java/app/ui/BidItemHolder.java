/*
 * Holds the views of one row in a bid list, looked up once when the row is inflated so that
 * binding does not search the view tree again.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.briderel.sarrasevn.R;

import androidx.recyclerview.widget.RecyclerView;

public final class BidItemHolder extends RecyclerView.ViewHolder {
   public final TextView panaView;
   public final TextView pointView;
   public final TextView sessionView;
   public final RelativeLayout deleteLayout;
   public final RelativeLayout finalLayout;

   public BidItemHolder(View view) {
      super(view);
      this.panaView = (TextView)view.findViewById(R.id.textpana);
      this.pointView = (TextView)view.findViewById(R.id.textpoint);
      this.sessionView = (TextView)view.findViewById(R.id.textsession);
      ImageView deleteIcon = (ImageView)view.findViewById(R.id.textdelet);
      CardView bidCard = (CardView)view.findViewById(R.id.cardbidslay);
      // The two layouts are kept so an adapter can hide them per row; GameResultAdapter hides
      // deleteLayout on every bid row it binds in its mode 0.
      this.deleteLayout = (RelativeLayout)view.findViewById(R.id.layoutdelet);
      this.finalLayout = (RelativeLayout)view.findViewById(R.id.layoutrelfinal);
   }
}
