/*
 * Exposes one shared IndexedAction, built once when the interface initializes.
 */
package app.net;

public interface NetDefaults {

    shared.IndexedAction SHARED_INSTANCE = new shared.IndexedAction(22);

}
