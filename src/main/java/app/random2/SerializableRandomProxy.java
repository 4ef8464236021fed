/*
 * Serializable source that forwards every draw to the shared default source.
 */
package app.random2;

import java.io.Serializable;

public final class SerializableRandomProxy extends RandomSource implements Serializable {

    @Override
    public final int nextInt2() {
        return RandomSource.defaultSource.nextInt2();
    }
}
