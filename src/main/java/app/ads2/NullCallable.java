/*
 * Stateless Callable whose call returns null; the static INSTANCE can be shared by all callers.
 */
package app.ads2;

import java.util.concurrent.Callable;

public final class NullCallable
implements Callable {
    public static final Callable INSTANCE = new NullCallable();

    @Override
    public final Object call() {
        return null;
    }
}
