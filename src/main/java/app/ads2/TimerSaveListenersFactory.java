package app.ads2;

import java.util.Set;

/**
 * The ad's DelayedTaskRunner as save listeners (ResourceLifecycle): the set that the config gives for it (as for the
 * session listeners of ServiceGraph.createSession).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TimerSaveListenersFactory implements Provider2<Set<TaskWithExecutor<ResourceLifecycle>>> {
    public final Builder config;
    public final Provider2<DelayedTaskRunner> runner;

    public TimerSaveListenersFactory(Builder config, Provider2<DelayedTaskRunner> runner) {
        this.config = config;
        this.runner = runner;
    }

    @Override
    public final Set<TaskWithExecutor<ResourceLifecycle>> get() {
        return (Set) this.config.listenersFor(this.runner.get());
    }
}
