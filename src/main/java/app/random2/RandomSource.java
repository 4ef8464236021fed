/*
 * Abstract int source with two shared instances, both built once when the class loads: a
 * serializable proxy and a default made by the platform provider.
 */
package app.random2;

import platform.RandomProviders;

public abstract class RandomSource {

    public static final SerializableRandomProxy serializableSource;
    public static final RandomSource defaultSource;

    public abstract int nextInt2();

    static {
        SerializableRandomProxy proxy = new SerializableRandomProxy();
        serializableSource = proxy;
        defaultSource = RandomProviders.PROVIDER.createSource();
    }
}
