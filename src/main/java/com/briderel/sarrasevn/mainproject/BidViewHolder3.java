/*
 * Holds the views of one bid row: text views for pana, point and session, the delete image and the
 * enclosing card. Each is looked up by id once, when the holder is created, so binding code can
 * reuse them without searching the layout again.
 */
package com.briderel.sarrasevn.mainproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.briderel.sarrasevn.R;

import androidx.recyclerview.widget.RecyclerView;

public final class BidViewHolder3 extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final ImageView deleteImage;
    public final TextView panaText;
    public final TextView pointText;
    public final TextView sessionText;

    public BidViewHolder3(View view) {
        super(view);
        this.panaText = (TextView) view.findViewById(R.id.textpana);
        this.pointText = (TextView) view.findViewById(R.id.textpoint);
        this.sessionText = (TextView) view.findViewById(R.id.textsession);
        this.deleteImage = (ImageView) view.findViewById(R.id.textdelet);
        this.cardView = (CardView) view.findViewById(R.id.cardbidslay);
    }
}
