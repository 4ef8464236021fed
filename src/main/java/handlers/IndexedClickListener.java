package handlers;

import android.app.Activity;
import android.view.View;

/**
 * The app's click handlers, one case per index; the owner is the screen or holder that the index
 * acts on.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public IndexedClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            // the back icons of ChartActivity, VideosActivity, JackpotDataScreen,
            // KingJackporResultActivity, GameResultActivity, StarlineDataScreen, StarlineResultActivity
            case 4:
            case 13:
            case 16:
            case 17:
            case 22:
            case 27:
            case 28:
                ((Activity) owner).onBackPressed();
                break;

            // sign-in

            // dashboard and side pages

            // market games

            // starline

            // king jackpot

            // wallet

            default:
                break;
        }
    }
}
