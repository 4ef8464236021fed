/*
 * Handles clicks on the bid history screen's controls; the int action fixed at construction picks
 * the effect. Action 0 opens the bid dialog, 1 runs the activity's back handling, 2 pages forward,
 * and any other value pages back. Paging only moves the activity's startOffset by endOffset and
 * then calls loadHistory.
 */
package app.starline.ui;

import android.view.View;

import com.briderel.sarrasevn.starline.StarBitHistoryActivity;

import dialogs.BidDialogLauncher;

public final class BidHistoryClickListener implements View.OnClickListener {
    public final int action;
    public final StarBitHistoryActivity activity;

    public BidHistoryClickListener(StarBitHistoryActivity starBitHistoryActivity, int action) {
        this.action = action;
        this.activity = starBitHistoryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        StarBitHistoryActivity starBitHistoryActivity = this.activity;
        switch (action) {
            case 0:
                new BidDialogLauncher().show(starBitHistoryActivity);
                return;
            case 1:
                starBitHistoryActivity.onBackPressed();
                return;
            // Next page: moves the start on by one page (endOffset rows) and reloads.
            case 2:
                // Start 0 with page 50 becomes 50; no upper bound is checked here.
                starBitHistoryActivity.startOffset += starBitHistoryActivity.endOffset;
                starBitHistoryActivity.loadHistory();
                return;
            // Any other code goes back one page, clamping at zero: start 30, page 50 gives 0;
            // start 100, page 50 gives 50.
            default:
                int currentStart = starBitHistoryActivity.startOffset;
                starBitHistoryActivity.startOffset = currentStart <= starBitHistoryActivity.endOffset ? 0 : currentStart - starBitHistoryActivity.endOffset;
                starBitHistoryActivity.loadHistory();
                return;
        }
    }
}
