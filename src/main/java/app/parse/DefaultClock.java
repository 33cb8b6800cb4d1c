/*
 * Implements Clock by passing each method to the matching Android or JVM time source. The class
 * holds no state, so the shared INSTANCE can serve every caller.
 */
package app.parse;

import android.os.SystemClock;

public class DefaultClock implements Clock {
    public static final DefaultClock INSTANCE = new DefaultClock();

    @Override
    public final long nanoTime() {
        return System.nanoTime();
    }

    @Override
    public final long threadCpuTimeMillis() {
        return SystemClock.currentThreadTimeMillis();
    }

    @Override
    public final long wallTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
