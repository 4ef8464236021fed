package lazy;

import fallback.DefaultComponent;

import java.util.concurrent.CopyOnWriteArraySet;

import component.Component;
import component.ComponentFactory;

public final class LazyValue {

    public LazyValue() {
        super();
        factory = new CopyOnWriteArraySet<>();
    }

    public LazyValue(ComponentFactory factory) {
        super();
        this.factory = factory;
    }

    /**
     * Double-checked locking: value is volatile, so other threads see a fully built component;
     * once value is set, create is not called again.
     */
    public final Component get() {
        if (value == null) {
            synchronized(this) {
                if (value == null && factory instanceof ComponentFactory) {
                    value = ((ComponentFactory) factory).create();
                }

                // A null from the factory, or no factory (the no-argument constructor), falls back
                // to DefaultComponent, so get does not return null.
                if (value == null) {
                    value = new DefaultComponent();
                }
            }
        }

        return (Component) value;
    }

    public volatile Object value;

    public final Object factory;

}
