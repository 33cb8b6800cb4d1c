/*
 * Static lock object, initialization flag and counter, held once per class loader.
 */
package app.cert;

import javax.annotation.concurrent.GuardedBy;

public final class SharedState {
    public static final Object lock = new Object();
    @GuardedBy("sLock")
    public static boolean initialized;
    public static int refCount;
}
