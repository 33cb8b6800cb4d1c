/*
 * Runnable that does nothing when run and ignores both constructor arguments.
 */
package app.ads2;

public final class NoopTask implements Runnable {
    @Override
    public final void run() {
    }

    public NoopTask(HandlerDispatcher dispatcher, TaskSource source) {
    }
}
