package app.ads2;

import java.util.concurrent.Executor;

/**
 * Registers the ad state trigger as a package listener, told on the default pool; a new pair on
 * each get. The executor provider is not read (the graph passes an absent one).
 */
public final class CancelableProvider implements Provider2<TaskWithExecutor<PackageListener>> {
    public final Provider3<AdStateTrigger> trigger;

    public CancelableProvider(Provider3<AdStateTrigger> trigger, Provider3<Executor> executor) {
        this.trigger = trigger;
    }

    @Override
    public final TaskWithExecutor<PackageListener> get() {
        return new TaskWithExecutor<PackageListener>(this.trigger.get(), ThreadPools.DEFAULT);
    }
}
