/*
 * Base for a unit of work that runs against a ScreenHolder. The constructor records the wall-clock
 * time and elapsed realtime from the holder's clock at creation. run skips execute and calls
 * onComplete when the holder is already cancelled. If execute throws, run passes the exception to
 * handleError with the retry flag and then calls onComplete. A normal return from execute does not
 * reach onComplete in run.
 */
package app.config;

import android.os.RemoteException;

/** A {@code Runnable} that skips its work once the holder is cancelled and reports failures to it. */
public abstract class TimedTask implements Runnable {
    public final ScreenHolder context;
    public final boolean retryOnFailure;
    public final long startCount;
    public final long startTime;

    public TimedTask(ScreenHolder context, boolean retryOnFailure) {
        this.context = context;
        this.startTime = context.clock.wallTimeMillis();
        this.startCount = context.clock.elapsedRealtime();
        this.retryOnFailure = retryOnFailure;
    }

    @Override
    public final void run() {
        if (context.cancelled) {
            onComplete();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            // Any Exception is caught here, including the RemoteException that execute declares,
            // so run itself never throws a checked exception.
            context.handleError(e, false, retryOnFailure);
            onComplete();
        }
    }

    public abstract void execute() throws RemoteException;

    public void onComplete() {}
}
