/*
 * Supplies a Random for za.a_2 from ThreadLocalRandom, avoiding contention between threads sharing
 * one generator.
 */
package ab;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import m6.o_2;

public final class a_2 extends za.a_2 {
    // Uses the calling thread's generator
    @Override
    public final Random b() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        o_2.t(current, "current()");
        return current;
    }
}
