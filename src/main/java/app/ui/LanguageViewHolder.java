package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.briderel.sarrasevn.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views for one language row. Each field is null if the layout lacks that id.
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
   public final TextView titleText;
   public final TextView subtitleText;
   public final CardView itemLayout;

   public LanguageViewHolder(View view) {
      super(view);
      this.titleText = (TextView)view.findViewById(R.id.textlangorg);
      this.subtitleText = (TextView)view.findViewById(R.id.textlangeng);
      this.itemLayout = (CardView)view.findViewById(R.id.cardlang);
   }
}
