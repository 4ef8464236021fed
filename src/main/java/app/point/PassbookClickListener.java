/*
 * Handles four button actions on the passbook screen, chosen by the action number given at
 * construction.
 */
package app.point;

import android.view.View;

import com.briderel.sarrasevn.point.PassbookActivity;

public final class PassbookClickListener implements View.OnClickListener {
	public final int action;
	public final PassbookActivity activity;

	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0:
				activity.onBackPressed();
				return;
			case 1: {
				PassbookActivity activity = this.activity;
				// Orientation 0 is landscape and 1 is portrait. firstLoad flips after each click,
				// so clicks alternate between the two.
				if (activity.firstLoad) {
					activity.setRequestedOrientation(0);
				} else {
					activity.setRequestedOrientation(1);
				}
				activity.firstLoad ^= true;
				return;
			}
			case 2: {
				PassbookActivity activity = this.activity;
				activity.pageStart = activity.pageStart + activity.pageSize;
				activity.loadPassbook();
				return;
			}
			default: {
				PassbookActivity activity = this.activity;
				int pageStart = activity.pageStart;
				int pageSize = activity.pageSize;
				// Moves back one page without going below 0. For example, start 20 with size 10
				// gives 10, and start 10 or 5 gives 0.
				activity.pageStart = pageStart > pageSize ? pageStart - pageSize : 0;
				activity.loadPassbook();
				return;
			}
		}
	}

	public PassbookClickListener(PassbookActivity activity, int i) {
		this.action = i;
		this.activity = activity;
	}

}
