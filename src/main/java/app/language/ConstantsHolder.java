/*
 * Holds no state; the Marker constructor ignores its argument and only delegates to the private
 * no-argument constructor.
 */
package app.language;

import internal.Marker;

public final class ConstantsHolder {

    private ConstantsHolder() {

    }

    public ConstantsHolder(Marker marker) {
        this();
    }

}
