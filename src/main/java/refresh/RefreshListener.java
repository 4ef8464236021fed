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
            case 15: {
                app.dashboard.DashboardFragment dashboard = (app.dashboard.DashboardFragment) owner;
                dashboard.loadGamesIfOnline();
                break;
            }

            // king jackpot
            case 19:
                // the game list again (loadRates stops the spinner)
                ((com.briderel.sarrasevn.kingjackpot.KingJackpotActivity) owner).loadRates();
                break;

            // starline
            case 22:
                // loadPoints stops the spinner and shows its own loader
                ((com.briderel.sarrasevn.starline.StarLineActivity) owner).loadPoints();
                break;

            default:
                break;
        }
    }
}
