package app.ads2;

import java.util.Set;

/** Builds a session's CancelState from its merged cancel listener set, a new one on each get. */
public final class CancelStateFactory implements Provider2<CancelState> {
    public final Provider2<Set<TaskWithExecutor<CancelListener>>> listeners;

    public CancelStateFactory(Provider2<Set<TaskWithExecutor<CancelListener>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final CancelState get() {
        return new CancelState(this.listeners.get());
    }
}
