package app.ads2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * The signal program's runtime: the executor its steps run on, the class loader of its code, the
 * key its method names are decrypted with, and the pending work its steps wait for.
 */
public final class Engine {
    public final ExecutorService executor;
    public final ClassLoader classLoader;
    public final byte[] bytes;
    public final AesCipher transformer;
    public volatile Future<?> pendingFuture;
    public volatile SerializableMessage messageSource;

    public Engine(ExecutorService executor, ClassLoader classLoader, byte[] bytes, AesCipher transformer) {
        this.executor = executor;
        this.classLoader = classLoader;
        this.bytes = bytes;
        this.transformer = transformer;
    }
}
