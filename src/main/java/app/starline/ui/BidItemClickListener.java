/*
 * Passes the GameBid at a stored row position in adapter.arrayList to the BidSelectListener kept
 * in adapter.dialog when the row is clicked. Mode 0 and every other mode run the same code, and a
 * null dialog makes the click do nothing.
 */
package app.starline.ui;

import android.view.View;

import app.ui.ItemsAdapter;

import com.briderel.sarrasevn.mainproject.GameBid;

public final class BidItemClickListener implements View.OnClickListener {
    public final int mode;
    public final ItemsAdapter adapter;
    public final int position;
    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        int position = this.position;
        ItemsAdapter adapter = this.adapter;
        switch (mode) {
            case 0: {
                // dialog must implement BidSelectListener or the cast throws ClassCastException;
                // position is read at click time, not at construction, so it must still index the
                // list then.
                BidSelectListener listener = (BidSelectListener)adapter.dialog;
                if (listener != null) {
                    listener.onBidSelected((GameBid) adapter.arrayList.get(position));
                    return;
                }
                return;
            }
            default: {
                BidSelectListener listener = (BidSelectListener)adapter.dialog;
                if (listener != null) {
                    listener.onBidSelected((GameBid) adapter.arrayList.get(position));
                    return;
                }
            }
        }
    }

    public BidItemClickListener(ItemsAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }
}
