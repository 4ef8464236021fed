/*
 * Mutable holder for in-app message display state: the current prompt, the last dismissal time, a
 * paused flag and the id of the message showing. Each getter returns exactly what its setter last
 * stored, with no checks and nothing derived.
 */
package app.pelvifen;

import com.onesignal.inAppMessages.internal.prompt.impl.d_2;

final public class InAppMessageState {
    private d_2 currentPrompt;

    /**
     * Boxed Long, so it stays null until a time is set.
     */
    private Long lastTimeInAppDismissed;
    /**
     * False until setPaused(true) is called.
     */
    private boolean paused;


    /**
     * Null while no id has been set.
     */
    private String inAppMessageIdShowing;

    public final d_2 getCurrentPrompt() {
        return this.currentPrompt;
    }

    public final void setCurrentPrompt(d_2 currentPrompt) {
        this.currentPrompt = currentPrompt;
    }

    public final Long getLastTimeInAppDismissed() {
        return this.lastTimeInAppDismissed;
    }

    public final void setLastTimeInAppDismissed(Long lastTimeInAppDismissed) {
        this.lastTimeInAppDismissed = lastTimeInAppDismissed;
    }

    public final boolean getPaused() {
        return this.paused;
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }

    public final String getInAppMessageIdShowing() {
        return this.inAppMessageIdShowing;
    }

    public final void setInAppMessageIdShowing(String inAppMessageIdShowing) {
        this.inAppMessageIdShowing = inAppMessageIdShowing;
    }
}
