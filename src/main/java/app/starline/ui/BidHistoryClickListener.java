package app.starline.ui;

import android.view.View;

import com.briderel.sarrasevn.starline.StarBitHistoryActivity;

import dialog.BidDialogLauncher;

/**
 * One listener class serves several buttons; the action code picks the behaviour.
 */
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
            // Adds one step to the points and refreshes the shown amount.
            case 2:
                starBitHistoryActivity.points += starBitHistoryActivity.step;
                starBitHistoryActivity.updateAmount();
                return;
            // Any other code decrements, clamping at zero: points 5, step 10 gives 0; points 25,
            // step 10 gives 15.
            default:
                int currentPoints = starBitHistoryActivity.points;
                starBitHistoryActivity.points = currentPoints <= starBitHistoryActivity.step ? 0 : currentPoints - starBitHistoryActivity.step;
                starBitHistoryActivity.updateAmount();
                return;
        }
    }
}
