/*
 * Random int generator backed by a per-thread Random, so each thread draws from its own instance
 * and no generator is shared across threads.
 */
package app.random2;

import java.util.Random;

import helpers.PrefsHelper;

public final class StorageRandomGenerator extends RandomIntGenerator {

    public final PerThreadResource randomStorage;

    public StorageRandomGenerator() {
        super();
        this.randomStorage = new PerThreadResource(0);
    }

    @Override
    public final Random getRandom() {
        Object value = this.randomStorage.get();
        PrefsHelper.checkNotNullExpressionValue(value, "implStorage.get()");
        return (Random)value;
    }
}
