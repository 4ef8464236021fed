/*
 * Holds the views of one market row, each looked up once when the holder is built so binding a row
 * needs no further searches.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briderel.sarrasevn.R;

/**
 * One market row of the dashboard list (layout mainlist01).
 */
public final class ResultViewHolder extends RecyclerView.ViewHolder {
    public final View chartLayout, cardLayout;
    public final ImageView playButton;
    public final TextView chartText, playText, nameText, openTimeText, closeTimeText, openResultText, closeResultText, playStatusText;

    /**
     * Every field is final and set only here. findViewById gives null for any id missing from the
     * inflated layout, so that layout must contain all eleven ids.
     */
    public ResultViewHolder(View view) {
        super(view);
        this.cardLayout = view.findViewById(R.id.marketcard);
        this.chartLayout = view.findViewById(R.id.chartlayout);
        this.chartText = view.findViewById(R.id.charttext);
        this.playButton = view.findViewById(R.id.playicon);
        this.playText = view.findViewById(R.id.playtext);
        this.nameText = view.findViewById(R.id.marketname);
        this.openTimeText = view.findViewById(R.id.opentime);
        this.closeTimeText = view.findViewById(R.id.closetime);
        this.openResultText = view.findViewById(R.id.openresult);
        this.closeResultText = view.findViewById(R.id.closeresult);
        this.playStatusText = view.findViewById(R.id.playstatus);
    }
}
