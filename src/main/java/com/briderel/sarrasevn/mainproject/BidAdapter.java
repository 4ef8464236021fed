/*
 * Lists digit strings as tappable rows in one of two layouts, chosen once by the constructor's
 * viewType rather than per row. In mode 0 each row also shows the point of the first GameBid in
 * bids whose digit matches the row text. Every bind attaches a fresh BidItemClickListener carrying
 * the row position and mode, and that listener reports taps through the listener field, which
 * callers set after construction.
 */
package com.briderel.sarrasevn.mainproject;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briderel.sarrasevn.R;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class BidAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must hold Strings, because binding casts each element to CharSequence and clicks cast it to
     * String.
     */
    public final List items;
    /**
     * An ArrayList of GameBid in mode 0; in any other mode BidItemClickListener casts it to
     * String.
     */
    public final Serializable bids;
    // 0: digit rows showing the placed points; any other value: plain digit rows
    public final int viewType;
    /**
     * Must be an ItemActionListener in mode 0 and a TwoStringCallback otherwise, or a click throws
     * ClassCastException.
     */
    public Object listener;

    public BidAdapter(ArrayList items, Serializable bids, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.bids = bids;
    }

    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the adapter's mode field; the viewType parameter passed in is not consulted.
        switch (this.viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playbilkitem, parent, false);
                return new BidViewHolder2(view);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playbulkitem, parent, false);
                return new GameViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BidItemClickListener v;
        switch (viewType) {
            case 0:
                BidViewHolder2 bidViewHolder = (BidViewHolder2) holder;
                bidViewHolder.digitText.setText((CharSequence) items.get(position));
                TextView textView = bidViewHolder.pointText;
                // Cleared first because holders are recycled; otherwise a row with no matching bid
                // keeps the point of the row it showed before.
                textView.setText("");
                for (GameBid bidss : (ArrayList<GameBid>) bids) {
                    if (bidss.getDigit().equals(items.get(position))) {
                        textView.setText(bidss.getPoint());
                        break;
                    }
                }
                v = new BidItemClickListener(this, position, 0);
                bidViewHolder.relayLayout.setOnClickListener(v);
                break;
            default:
                GameViewHolder gameViewHolder = (GameViewHolder) holder;
                gameViewHolder.digitText.setText((CharSequence) items.get(position));
                v = new BidItemClickListener(this, position, 1);
                gameViewHolder.relayLayout.setOnClickListener(v);
                break;
        }
    }

}
