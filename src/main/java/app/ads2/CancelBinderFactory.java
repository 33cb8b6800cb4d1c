/*
 * Builds a new CancelBinder on each get. The three providers are read at that moment, in
 * constructor order: cancel state, abort listener set, background executor. Each binder gets
 * whatever the providers return then.
 */
package app.ads2;

import java.util.Set;
import java.util.concurrent.Executor;

/** Builds a session's CancelBinder from its cancel state, abort listeners and background executor. */
public final class CancelBinderFactory implements Provider2<CancelBinder> {
    public final Provider3<CallbackDispatcher2> cancelState;
    public final Provider3<Set<TaskWithExecutor<AbortListener>>> abortListeners;
    public final Provider3<Executor> background;

    public CancelBinderFactory(Provider3<CallbackDispatcher2> cancelState, Provider3<Set<TaskWithExecutor<AbortListener>>> abortListeners, Provider3<Executor> background) {
        this.cancelState = cancelState;
        this.abortListeners = abortListeners;
        this.background = background;
    }

    @Override
    public final CancelBinder get() {
        return new CancelBinder(this.cancelState.get(), this.abortListeners.get(), this.background.get());
    }
}
