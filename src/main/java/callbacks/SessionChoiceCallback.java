package callbacks;

import com.briderel.sarrasevn.mainproject.PlayActivity;
import com.briderel.sarrasevn.mainproject.PlayClickListener;
import com.briderel.sarrasevn.utils.DialogCallback;

/**
 * The play screen's session-dialog callback: takes the chosen session onto the play screen, as
 * onCreate sets it from the game status.
 */
public final class SessionChoiceCallback implements DialogCallback {
    public final Object owner;

    public SessionChoiceCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onNewToken(String session) {
        PlayActivity activity = ((PlayClickListener) owner).activity;
        activity.session = session;
        activity.sessionName.setText(activity.game.gameName + " " + session);
    }
}
