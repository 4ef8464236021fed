/*
 * Holds the digit text, point text and clickable container of one mode-0 BidAdapter row, looked up
 * once so binding does not search the view tree again.
 */
package com.briderel.sarrasevn.mainproject;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.sarrasevn.R;

import androidx.recyclerview.widget.RecyclerView;

public final class BidViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView digitText;
    public final TextView pointText;
    public final RelativeLayout relayLayout;

    public BidViewHolder2(View view) {
        super(view);
        this.digitText = view.findViewById(R.id.gamediigt);
        this.pointText = view.findViewById(R.id.textpoint);
        this.relayLayout = view.findViewById(R.id.relaycicked);
    }
}
