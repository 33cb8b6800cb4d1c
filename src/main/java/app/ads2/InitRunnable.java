/*
 * Decides once whether logging is enabled for the owning logger, using double-checked locking on a
 * shared lock. When the flag is on, it creates the shared log client, and any failure there leaves
 * logging disabled. The result is stored on the owner, and the lock is then opened for waiters.
 */
package app.ads2;

import android.content.Context;

public final class InitRunnable implements Runnable {
    public final ClearcutLogger owner;


    @Override
    public final void run() {
        // Fast path: a non-null value means an earlier run has already finished.
        if (owner.enabled != null) {
            return;
        }
        synchronized (ClearcutLogger.initLock) {
            if (owner.enabled == null) {
                boolean z = false;

                try {
                    // A flag read that throws IllegalStateException counts as disabled.
                    z = FlagsHolder.instance.flags.get(Flags2.CLEARCUT_LOGGING_ENABLED).booleanValue();
                } catch (IllegalStateException e) {
                }
                if (z) {
                    try {
                        Context context = owner.config.context;
                        ClearcutLogger.clearcutClient = new LogEventWriter(context, "ADSHIELD",
                                null);
                        z = true;
                    } catch (Throwable e) {
                        z = false;
                    }
                }
                owner.enabled = Boolean.valueOf(z);
                ClearcutLogger.initLock.open();
            }
        }
    }

    public InitRunnable(ClearcutLogger clearcutLogger) {
        this.owner = clearcutLogger;
    }
}
