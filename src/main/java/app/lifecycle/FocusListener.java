/*
 * Callback pair for gaining focus, with a force flag, and for losing it.
 */
package app.lifecycle;

public interface FocusListener {
    void onFocus(boolean force);

    void onUnfocused();
}
