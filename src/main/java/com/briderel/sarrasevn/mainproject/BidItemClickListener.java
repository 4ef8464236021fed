package com.briderel.sarrasevn.mainproject;

import android.view.View;

import f1.g0_2;

/**
 * Mode 0 expects the adapter's listener to be an ItemActionListener, and any other mode expects a
 * TwoStringCallback; a listener of the other type throws ClassCastException.
 */
public final class BidItemClickListener implements View.OnClickListener {

    public final int mode;
    public final int position;
    public final g0_2 adapter;

    public BidItemClickListener(g0_2 adapter, int position, int mode) {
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
                    // position is captured at bind time, so it must still be valid in items when
                    // the click fires.
                    listener.onDigitClick((String) b.items.get(position));
                }
                // d() is called even when no listener is set.
                b.d();
                break;
            default:
                 b = (BidAdapter) adapter;
                TwoStringCallback c = (TwoStringCallback) b.listener;
                if (c != null) {
                    c.onValues((String) b.items.get(position), (String) b.bids);
                }
                b.d();
                break;

        }
    }
}
