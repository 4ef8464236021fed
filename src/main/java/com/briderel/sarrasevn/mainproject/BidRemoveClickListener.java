/*
 * Deletes one bid from PlayActivity when a row's delete control is clicked. It looks up the bid at
 * the stored position in the adapter's list, removes it from the activity's bids, then refreshes
 * the adapter and the totals. Both kind branches do the same thing.
 */
package com.briderel.sarrasevn.mainproject;

import android.view.View;

import app.ui.ItemsAdapter;

public final class BidRemoveClickListener implements View.OnClickListener {
    public final int kind;
    public final ItemsAdapter adapter;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        ItemsAdapter itemsAdapter = this.adapter;
        switch (kind) {
            case 0:
                // dialog is set to the activity by BidDigitWatcher when a jodi is accepted; while
                // it is null the click does nothing.
                BidAdapterHost bidAdapterHost = (BidAdapterHost) itemsAdapter.dialog;
                if (bidAdapterHost != null) {
                    GameBid gameBid = (GameBid) itemsAdapter.arrayList.get(position);
                    PlayActivity playActivity = (PlayActivity) bidAdapterHost;
                    // ArrayList.remove drops the first element equal to the looked-up bid, so this
                    // relies on the adapter's list holding the same GameBid objects as bids.
                    playActivity.bids.remove(gameBid);
                    playActivity.bidAdapter.notifyDataSetChanged();
                    playActivity.updateTotals();
                    return;
                }
                return;
            default:
                BidAdapterHost bidAdapterHost2 = (BidAdapterHost) itemsAdapter.dialog;
                if (bidAdapterHost2 != null) {
                    GameBid gameBid2 = (GameBid) itemsAdapter.arrayList.get(position);
                    PlayActivity playActivity2 = (PlayActivity) bidAdapterHost2;
                    playActivity2.bids.remove(gameBid2);
                    playActivity2.bidAdapter.notifyDataSetChanged();
                    playActivity2.updateTotals();
                    return;
                }
                return;
        }
    }

    /**
     * i is the row position and i2 is the kind.
     */
    public BidRemoveClickListener(ItemsAdapter itemsAdapter, int i, int i2) {
        this.kind = i2;
        this.adapter = itemsAdapter;
        this.position = i;
    }
}
