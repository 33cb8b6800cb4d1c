/*
 * Runnable that discards its constructor arguments and does nothing when run.
 */
package app.ads2;

public final class EmptyRunnable implements Runnable {

    public EmptyRunnable(EventSource source, String name) {
    }

    @Override
    public final void run() {
    }
}
