package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the three history screens' layouts; screen is 0 for bank changes, 1 for deposits
 * and 2 for withdrawals.
 */
public final class HistoryBinding {
    public final ConstraintLayout root;
    public final ImageView backicon;
    public final TextView headline;
    public final RecyclerView historyRecycle;
    public final int screen;

    public HistoryBinding(ConstraintLayout root, ImageView backicon, TextView headline, RecyclerView historyRecycle, int screen) {
        this.root = root;
        this.backicon = backicon;
        this.headline = headline;
        this.historyRecycle = historyRecycle;
        this.screen = screen;
    }
}
