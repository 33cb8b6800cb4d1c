package app.ads2;

import java.util.Set;

/**
 * The graph's once-dispatcher over the merged auth listener set (getConfig).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TimerHolderFactory implements Provider2<OnceDispatcher> {
    public final Provider2<Set<TaskWithExecutor<AuthListener>>> listeners;

    public TimerHolderFactory(Provider2<Set<TaskWithExecutor<AuthListener>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final OnceDispatcher get() {
        return new OnceDispatcher((Set) this.listeners.get());
    }
}
