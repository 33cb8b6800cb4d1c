/*
 * Reads the bound flag for the current app id into a shared AtomicReference and then wakes a
 * thread waiting on that reference.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingBoundTask implements Runnable {
    public final MeasurementEventManager host;
    public final AtomicReference result;

    public BlockingBoundTask(MeasurementEventManager host, AtomicReference result) {
        this.host = host;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Setting and notifying under the reference's monitor lets a waiter on the same object see
        // the value. Because notify sits in finally, the waiter is woken even if the lookup
        // throws.
        synchronized (this.result) {
            try {
                this.result.set(host.manager.settings.getLongFlag(host.manager.getAppSettings().getAppId(), ConfigFlags.BOUND_FLAG));
            } finally {
                this.result.notify();
            }
        }
    }
}
