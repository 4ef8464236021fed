/*
 * Serves four controls of KingJackpotBidHistory, chosen by kind: 0 opens the bid dialog and 1 goes
 * back. 2 moves startDate forward by dayStep and any other value moves it back, and each move is
 * followed by a reload.
 */
package app.jackpot;

import android.view.View;

import com.briderel.sarrasevn.kingjackpot.KingJackpotBidHistory;

import dialogs.BidDialogLauncher;

public final class BidHistoryClickListener implements View.OnClickListener {
    public final int kind;
    public final KingJackpotBidHistory history;

    public BidHistoryClickListener(KingJackpotBidHistory activity, int kind) {
        this.kind = kind;
        this.history = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                new BidDialogLauncher().show(history);
                break;
            case 1:
                history.onBackPressed();
                break;
            case 2:
                history.startDate += history.dayStep;
                history.loadBidHistory();
                break;
            default:
                int start = history.startDate;
                int step = history.dayStep;
                // Never goes below zero: startDate 25 with dayStep 10 gives 15, while 10 with 10
                // and 5 with 10 both give 0.
                history.startDate = start > step ? start - step : 0;
                history.loadBidHistory();
                break;
        }
    }
}
