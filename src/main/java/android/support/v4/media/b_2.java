package android.support.v4.media;

/**
 * The play screen's session-choice dialog: a = the game status ("1" open, "2" close), b = the
 * Dialog, c = the close icon, d/e = the CLOSE/OPEN labels, f/g = the CLOSE/OPEN rows, h = the
 * callback told the chosen session.
 */
public final class b_2 {
    public Object g;
    public Object a;
    public Object b;
    public Object h;
    public Object f;
    public Object e;
    public Object d;
    public Object c;

    public b_2(String a) {
        this.a = a;
    }
}
