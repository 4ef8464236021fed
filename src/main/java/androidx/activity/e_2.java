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
            case 20: {
                // the ticket chat reloads every 15 s while shown; onPause removes this
                com.briderel.sarrasevn.apppages.ChatActivity chat = (com.briderel.sarrasevn.apppages.ChatActivity) owner;
                chat.loadMessages();
                chat.handler.postDelayed(this, chat.refreshDelay);
                break;
            }
            case 21: {
                // 4.5 minutes idle: the session locks as the drawer's logout does, back through the
                // splash screen to the sign-in screens, the screens before it closed
                android.app.Activity idle = (android.app.Activity) owner;
                if (idle.isFinishing() || idle.isDestroyed()) {
                    // this screen's timer outlives it (nothing removes it): a closed one must not lock the app
                    break;
                }
                android.content.Intent lock = new android.content.Intent(idle, com.briderel.sarrasevn.SplashLayout.class);
                lock.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
                idle.startActivity(lock);
                idle.finish();
                break;
            }

            default:
                break;
        }
    }
}
