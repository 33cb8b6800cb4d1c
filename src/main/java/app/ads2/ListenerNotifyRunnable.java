package app.ads2;

import app.parse.AppLogs;

/**
 * Applies one operation to one listener of a ListenerRegistry3, on that listener's executor. A
 * listener that throws is logged, so the other listeners are still told.
 */
public final class ListenerNotifyRunnable<ListenerT> implements Runnable {
    public final ListenerOperation<ListenerT> operation;
    public final ListenerT listener;

    public ListenerNotifyRunnable(ListenerOperation<ListenerT> operation, ListenerT listener) {
        this.operation = operation;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            this.operation.accept(this.listener);
        } catch (Throwable th) {
            AppLogs.logError("Event emitter exception.", th);
        }
    }
}
