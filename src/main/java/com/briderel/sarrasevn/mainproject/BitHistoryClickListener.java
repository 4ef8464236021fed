/*
 * Routes clicks on the bid-history controls back to the activity. The index fixed at construction
 * picks the action, and any index other than 0, 1 or 2 takes the previous-page branch.
 */
package com.briderel.sarrasevn.mainproject;

import android.view.View;

import dialogs.BidDialogLauncher;

public final class BitHistoryClickListener implements View.OnClickListener
{
    /*
        index
        0                   =>      filterLayout
        1                   =>      backImage
        2                   =>      nextButton
        3                   =>      previousButton
    */
    public final int index;
    public final BitHistoeyActivity activity;

    public BitHistoryClickListener(BitHistoeyActivity activity, int index) {

        this.index = index;
        this.activity = activity;

    }

    public final void onClick(View view) {
        switch (this.index) {
            case 0 : {
                (new BidDialogLauncher()).launch(this.activity);
                return;
            }
            case 1 : {
                this.activity.onBackPressed();
                return;
            }
            case 2 : {
                // offset changes before fetchBidHistory runs, because that method reads it when it
                // builds the request: 0 becomes 50, then 100.
                this.activity.offset+=this.activity.limit;
                this.activity. fetchBidHistory();
                return;
            }
            default : {
                // Steps back one page without going below zero: 120 becomes 70, while 50 or 30
                // becomes 0.
                this.activity.offset=this.activity.offset<=this.activity.limit?0:this.activity.offset-this.activity.limit;
                this.activity. fetchBidHistory();
                return;
            }
        }

    }
}
