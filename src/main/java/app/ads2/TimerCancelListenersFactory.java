package app.ads2;

import java.util.Set;

/**
 * The ad's DelayedTaskRunner as cancel listeners: the set that the config gives for it (as for the
 * session listeners of ServiceGraph.createSession).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TimerCancelListenersFactory implements Provider2<Set<TaskWithExecutor<ResultCallback11>>> {
    public final Builder config;
    public final Provider2<DelayedTaskRunner> runner;

    public TimerCancelListenersFactory(Builder config, Provider2<DelayedTaskRunner> runner) {
        this.config = config;
        this.runner = runner;
    }

    @Override
    public final Set<TaskWithExecutor<ResultCallback11>> get() {
        return (Set) this.config.listenersFor(this.runner.get());
    }
}
