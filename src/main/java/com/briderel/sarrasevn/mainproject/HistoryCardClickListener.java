/*
 * Opens a history or result screen when one of MyBidsFragment's cards is clicked. The index fixed
 * at construction picks the activity: 0 BitHistoeyActivity, 1 GameResultActivity, 2
 * StarBitHistoryActivity, 3 StarlineResultActivity, 4 KingJackpotBidHistory, and any other value
 * KingJackporResultActivity.
 */
package com.briderel.sarrasevn.mainproject;

import android.content.Intent;
import android.view.View;

import com.briderel.sarrasevn.kingjackpot.KingJackporResultActivity;
import com.briderel.sarrasevn.kingjackpot.KingJackpotBidHistory;
import com.briderel.sarrasevn.starline.StarBitHistoryActivity;
import com.briderel.sarrasevn.starline.StarlineResultActivity;

public final class HistoryCardClickListener implements View.OnClickListener {
    public final int index;
    public final MyBidsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        switch (index) {
            case 0:
                // getActivity() returns null once the fragment is detached, so each intent relies
                // on the click arriving while it is attached.
                fragment.startActivity(new Intent(fragment.getActivity(), BitHistoeyActivity.class));
                return;
            case 1:
                fragment.startActivity(new Intent(fragment.getActivity(), GameResultActivity.class));
                return;
            case 2:
                fragment.startActivity(new Intent(fragment.getActivity(), StarBitHistoryActivity.class));
                return;
            case 3:
                fragment.startActivity(new Intent(fragment.getActivity(), StarlineResultActivity.class));
                return;
            case 4:
                fragment.startActivity(new Intent(fragment.getActivity(), KingJackpotBidHistory.class));
                return;
            default:
                fragment.startActivity(new Intent(fragment.getActivity(), KingJackporResultActivity.class));
                return;
        }
    }

    /**
     * index follows the order in which MyBidsFragment wires its cards, 0 through 5.
     */
    public HistoryCardClickListener(MyBidsFragment myBidsFragment, int index) {
        this.index = index;
        this.fragment = myBidsFragment;
    }
}
