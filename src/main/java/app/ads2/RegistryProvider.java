package app.ads2;

import java.util.Set;

// Provides the task graph's TaskSet from the merged set of stage loggers.
public final class RegistryProvider implements Provider2<TaskSet> {
    public final Provider3<Set<TaskWithExecutor<EventLogger>>> setFactory;

    public RegistryProvider(Provider3<Set<TaskWithExecutor<EventLogger>>> setFactory) {
        this.setFactory = setFactory;
    }

    @Override
    public final TaskSet get() {
        return new TaskSet(this.setFactory.get());
    }
}
