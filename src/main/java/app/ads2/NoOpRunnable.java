/*
 * Runnable whose run method has an empty body and does nothing.
 */
package app.ads2;

public final class NoOpRunnable implements Runnable {

    @Override
    public final void run() {

    }
}
