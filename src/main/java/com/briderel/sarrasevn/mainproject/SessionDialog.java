package com.briderel.sarrasevn.mainproject;

/**
 * Holds the session-choice dialog of the play screen: a = the game status ("1" open, "2" close),
 * b = the Dialog, c = the close icon, d/e = the CLOSE/OPEN labels, f/g = the CLOSE/OPEN rows,
 * h = the callback told the chosen session.
 */
public final class SessionDialog {
    public Object a, b, c, d, e, f, g, h;

    public SessionDialog(String gameStatus) {
        this.a = gameStatus;
    }
}
