/*
 * Holds the views of the passbook screen in final fields, so the screen's code can reach each one
 * directly. The constructor only stores what it is given.
 */
package views;

import android.view.View;

/**
 * The views of the passbook layout (activity_passbook).
 */
public final class PassbookBinding {
    public final View root, backicon, bottombar, chartlay, historyRecycle, imgrotation, nextbtn, previousbtn,
            sreenrotation, toolbar;

    /**
     * Each argument goes to the field of the same name, so callers must pass the views in exactly
     * this order.
     */
    public PassbookBinding(View root, View backicon, View bottombar, View chartlay, View historyRecycle,
            View imgrotation, View nextbtn, View previousbtn, View sreenrotation, View toolbar) {
        this.root = root;
        this.backicon = backicon;
        this.bottombar = bottombar;
        this.chartlay = chartlay;
        this.historyRecycle = historyRecycle;
        this.imgrotation = imgrotation;
        this.nextbtn = nextbtn;
        this.previousbtn = previousbtn;
        this.sreenrotation = sreenrotation;
        this.toolbar = toolbar;
    }
}
