/*
 * Row view holder for a language list: it finds the two name labels and the card once, when the
 * row is created.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.briderel.sarrasevn.R;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
   public final TextView originalNameView;
   public final TextView englishNameView;
   public final CardView cardView;

   public LanguageViewHolder(View view) {
      super(view);
      this.originalNameView = (TextView)view.findViewById(R.id.textlangorg);
      this.englishNameView = (TextView)view.findViewById(R.id.textlangeng);
      // The card is kept so that code binding the row can style it or react to taps on it.
      this.cardView = (CardView)view.findViewById(R.id.cardlang);
   }
}
