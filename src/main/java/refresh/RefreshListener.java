package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh on the app's lists, one case per index; the owner is the screen that reloads.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int index;
    public final Object owner;

    public RefreshListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        switch (index) {
            // dashboard

            // king jackpot

            // starline

            default:
                break;
        }
    }
}
