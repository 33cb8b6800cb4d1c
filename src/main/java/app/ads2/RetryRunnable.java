/*
 * Runs the target's check() each time it is executed, so the check can be scheduled on any
 * executor.
 */
package app.ads2;

public final class RetryRunnable implements Runnable {
    public final Task2 target;

    public RetryRunnable(Task2 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.check();
    }
}
