/*
 * Runnable that takes and releases the monitor's lock and does nothing else, so run returns only
 * after it has acquired that lock.
 */
package app.ads2;

public final class SyncRunnable2 implements Runnable {

    public final LockObject monitor;

    public SyncRunnable2(EventSource actualExecutor, LockObject monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        synchronized (monitor) {
        }
    }
}
