package callbacks;

import com.briderel.sarrasevn.mainproject.PlayActivity;
import com.briderel.sarrasevn.mainproject.PlayClickListener;
import com.briderel.sarrasevn.utils.DialogCallback;

/**
 * The play screen's session-dialog callback (index 20): takes the chosen session onto the play
 * screen, as onCreate sets it from the game status.
 */
public final class Limits implements DialogCallback {
    public final int index;
    public final Object owner;

    public Limits(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onNewToken(String session) {
        switch (index) {
            default: {
                PlayActivity activity = ((PlayClickListener) owner).activity;
                activity.session = session;
                activity.sessionName.setText(activity.game.gameName + " " + session);
                break;
            }
        }
    }
}
