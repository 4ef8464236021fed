/*
 * Adapts a java.util.Random supplied by a subclass into a RandomSource by drawing one full-range
 * int.
 */
package app.random2;

import java.util.Random;

public abstract class RandomIntGenerator extends RandomSource {

    public abstract Random getRandom();

    @Override
    public final int nextInt2() {
        return this.getRandom().nextInt();
    }
}
