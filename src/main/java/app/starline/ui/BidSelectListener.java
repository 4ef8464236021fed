/*
 * Receives the GameBid whose row was clicked.
 */
package app.starline.ui;

import com.briderel.sarrasevn.mainproject.GameBid;

public interface BidSelectListener{
    public void onBidSelected(GameBid bid);
}
