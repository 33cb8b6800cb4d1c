/*
 * Runnable that ignores its constructor argument and does nothing when run.
 */
package app.ads2;

public final class NoOpRunnable2 implements Runnable {
    public NoOpRunnable2(EventSource eventType) {
    }

    @Override
    public final void run() {
    }
}
