/*
 * FocusListener whose two callbacks do nothing, so callers can register it without handling either
 * event.
 */
package app.lifecycle;

public class NoOpFocusListener
    implements FocusListener {
    @Override
    public void onFocus(boolean force) {
    }

    @Override
    public void onUnfocused() {
    }
}
