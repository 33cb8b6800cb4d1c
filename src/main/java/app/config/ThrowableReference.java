package app.config;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weakly held throwable, the key under which ThrowableCache keeps its exceptions. */
public final class ThrowableReference extends WeakReference<Throwable> {
    public ThrowableReference(Throwable throwable, ReferenceQueue<Throwable> queue) {
        super(throwable, queue);
    }
}
