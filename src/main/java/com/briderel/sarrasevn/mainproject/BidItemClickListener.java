/*
 * Handles a tap on a BidAdapter row by passing the row's digit to the adapter's listener, then
 * redrawing the whole list.
 */
package com.briderel.sarrasevn.mainproject;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BidItemClickListener implements View.OnClickListener {

    public final int mode;
    public final int position;
    /**
     * Declared loosely, but onClick casts it to BidAdapter, so any other adapter throws
     * ClassCastException.
     */
    public final RecyclerView.Adapter<?> adapter;

    public BidItemClickListener(RecyclerView.Adapter<?> adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
           case 0:
                BidAdapter b = (BidAdapter) adapter;
                ItemActionListener listener = (ItemActionListener) b.listener;
                if (listener != null) {
                    listener.onDigitClick((String) b.items.get(position));
                }
                // notifyDataSetChanged() is called even when no listener is set.
                b.notifyDataSetChanged();
                break;
            default:
                 b = (BidAdapter) adapter;
                TwoStringCallback c = (TwoStringCallback) b.listener;
                if (c != null) {
                    // Sends the row digit together with the adapter's bids, which in this mode
                    // must be a String.
                    c.onValues((String) b.items.get(position), (String) b.bids);
                }
                // Rebinds all rows so that each gets a new listener holding its current position
                // after any change the callback made.
                b.notifyDataSetChanged();
                break;

        }
    }
}
