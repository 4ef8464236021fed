package com.briderel.sarrasevn.mainproject;

import com.briderel.sarrasevn.utils.DialogCallback;

/**
 * Takes the session chosen in the session dialog onto the play screen, as onCreate sets it from
 * the game status.
 */
public final class SessionCallback implements DialogCallback {
    public final PlayClickListener listener;

    public SessionCallback(PlayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onNewToken(String session) {
        PlayActivity activity = this.listener.activity;
        activity.session = session;
        activity.sessionName.setText(activity.game.gameName + " " + session);
    }
}
