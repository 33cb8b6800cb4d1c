/*
 * Builds a new TaskTimingListener on each get call from a stats report, a set of task records and
 * a clock, each pulled from its provider at call time.
 */
package app.ads2;

import java.util.Set;

import app.parse.Clock;

public final class EventBusFactory implements Supplier {
    public final Provider3<StatsReport> sessionProvider;
    public final Provider3<Set<TaskRecord>> listenersProvider;
    public final Provider3<Clock> configProvider;

    @Override
    public final Object get() {
        StatsReport session = this.sessionProvider.get();
        // The cast means listenersProvider must be a SetMergingProvider, or get throws
        // ClassCastException.
        Set listeners = ((SetMergingProvider) this.listenersProvider).get();
        Clock config = this.configProvider.get();
        return new TaskTimingListener(session, listeners, config);
    }

    public EventBusFactory(Provider3<StatsReport> sessionProvider, Provider3<Set<TaskRecord>> listenersProvider, Provider3<Clock> configProvider) {
        this.sessionProvider = sessionProvider;
        this.listenersProvider = listenersProvider;
        this.configProvider = configProvider;
    }
}
