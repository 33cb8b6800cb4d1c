package app.config;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the phenotype flags. The process's flag store (flagsInstance) is shared by all flags and
 * replaced under lock when a client brings it up for another context; refCount counts the stores
 * installed so far.
 */
public abstract class FlagBase {
    public static final Object lock = new Object();
    public static volatile AbstractFlagsContext flagsInstance;
    public static final AtomicInteger refCount = new AtomicInteger();
}
