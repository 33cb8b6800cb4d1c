/*
 * Runnable that is also a future: if the wrapped task throws, the throwable becomes this future's
 * exception, is logged, and is rethrown wrapped in a RuntimeException.
 */
package app.ads2;

public final class TrackedRunnable extends ValueFuture2<Void> implements Runnable {
    public final Runnable delegate;

    public TrackedRunnable(Runnable runnable) {
        // A null runnable is rejected with a NullPointerException at construction.
        if (runnable == null) {
            throw null;
        }
        this.delegate = runnable;
    }

    @Override
    public final void run() {
        try {
            this.delegate.run();
        } catch (Throwable th) {
            setException(th);
            ExceptionLogger.log(th);
            throw new RuntimeException(th);
        }
    }
}
