package app.ads2;

import java.util.Set;

/**
 * The ad's DelayedTaskRunner as report listeners: the set that the config gives for it (as for the
 * session listeners of ServiceGraph.createSession).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TimerReportListenersFactory implements Provider2<Set<TaskWithExecutor<ReportListener>>> {
    public final Builder config;
    public final Provider2<DelayedTaskRunner> runner;

    public TimerReportListenersFactory(Builder config, Provider2<DelayedTaskRunner> runner) {
        this.config = config;
        this.runner = runner;
    }

    @Override
    public final Set<TaskWithExecutor<ReportListener>> get() {
        return (Set) this.config.listenersFor(this.runner.get());
    }
}
