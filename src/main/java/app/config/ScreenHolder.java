package app.config;

import android.util.Log;

import app.parse.Clock;

import java.util.concurrent.Executor;

/**
 * The measurement client's side of its service: the executor its calls run on in order, the
 * service once bound, and the clock the calls are stamped with. A failure that makes further calls
 * useless cancels the holder; later calls are then skipped.
 */
public final class ScreenHolder {
    public final Executor executor;
    public final Clock clock;
    public volatile ActivityObserver observer;
    public volatile boolean cancelled;

    public ScreenHolder(Executor executor, Clock clock) {
        this.executor = executor;
        this.clock = clock;
    }

    /**
     * @param cancel whether the client stops calling the service
     * @param log whether the loss of this call's data is logged
     */
    public final void handleError(Exception exception, boolean cancel, boolean log) {
        cancelled |= cancel;
        if (cancel) {
            Log.w("FA", "Measurement service failed; no more data will be sent.", exception);
        } else if (log) {
            Log.w("FA", "Measurement call failed; its data is lost.", exception);
        }
    }
}
