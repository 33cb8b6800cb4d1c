package app.ads2;

import java.util.Set;
import java.util.concurrent.Executor;

/** Builds a session's CancelBinder from its cancel state, abort listeners and background executor. */
public final class CancelBinderFactory implements Provider2<CancelBinder> {
    public final Provider2<CallbackDispatcher2> cancelState;
    public final Provider2<Set<TaskWithExecutor<AbortListener>>> abortListeners;
    public final Provider2<Executor> background;

    public CancelBinderFactory(Provider2<CallbackDispatcher2> cancelState, Provider2<Set<TaskWithExecutor<AbortListener>>> abortListeners, Provider2<Executor> background) {
        this.cancelState = cancelState;
        this.abortListeners = abortListeners;
        this.background = background;
    }

    @Override
    public final CancelBinder get() {
        return new CancelBinder(this.cancelState.get(), this.abortListeners.get(), this.background.get());
    }
}
