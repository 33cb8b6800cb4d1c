package app.ads2;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Ties a session's abort listeners to its cancel state: the abort listeners are registered here,
 * each with its own executor, next to the cancel state and the background executor they share.
 */
public final class CancelBinder extends ListenerRegistry3<AbortListener> {
    public final CallbackDispatcher2 cancelState;
    public final Executor background;

    public CancelBinder(CallbackDispatcher2 cancelState, Set<TaskWithExecutor<AbortListener>> abortListeners, Executor background) {
        super(abortListeners);
        this.cancelState = cancelState;
        this.background = background;
    }

    /** Tells every abort listener, on its own executor, the error that ended the load. */
    public final void report(AdError2 error) {
        notifyListeners(listener -> listener.onAbort(error));
    }
}
