package androidx.activity;

/**
 * The app's delayed tasks, one case per index; the owner is the screen that posts it.
 */
public final class e_2 implements Runnable {
    public final int index;
    public final Object owner;

    public e_2(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (index) {
            // dashboard and side pages

            default:
                break;
        }
    }
}
