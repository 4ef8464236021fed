/*
 * Shows six cards that each open a bid history or result screen. onCreateView inflates the layout,
 * looks up each card by id and gives it a HistoryCardClickListener whose index, 0 to 5, selects
 * the target activity.
 */
package com.briderel.sarrasevn.mainproject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.briderel.sarrasevn.R;

public class MyBidsFragment extends Fragment {
    /**
     * Card references are kept as fields, but the shown code only uses them while wiring
     * listeners.
     */
    public CardView bidHistoryCard;
    public CardView gameResultCard;
    public CardView kingStarBidHistoryCard;
    public CardView kingStarResultCard;
    public CardView jackpotBidCard;
    public CardView kingJackResultCard;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my_bids, container, false);
        this.bidHistoryCard = (CardView) view.findViewById(R.id.bidhistfrag);
        this.gameResultCard = (CardView) view.findViewById(R.id.gameresultfrag);
        this.kingStarBidHistoryCard = (CardView) view.findViewById(R.id.kingstarbidhistfrag);
        this.kingStarResultCard = (CardView) view.findViewById(R.id.kingstarresltfrag);
        this.jackpotBidCard = (CardView) view.findViewById(R.id.jackpotbidtfrag);
        this.kingJackResultCard = (CardView) view.findViewById(R.id.kingjackresulthistfrag);
        this.bidHistoryCard.setOnClickListener(new HistoryCardClickListener(this, 0));
        this.gameResultCard.setOnClickListener(new HistoryCardClickListener(this, 1));
        this.kingStarBidHistoryCard.setOnClickListener(new HistoryCardClickListener(this, 2));
        this.kingStarResultCard.setOnClickListener(new HistoryCardClickListener(this, 3));
        this.jackpotBidCard.setOnClickListener(new HistoryCardClickListener(this, 4));
        // Index 5 reaches the listener's default branch, as any value outside 0 to 4 would.
        this.kingJackResultCard.setOnClickListener(new HistoryCardClickListener(this, 5));
        return view;
    }
}
