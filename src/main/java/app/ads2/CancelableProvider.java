package app.ads2;

import java.util.concurrent.Executor;

/**
 * Registers the ad state trigger as a package listener, told on the executor given; a new pair on
 * each get.
 */
public final class CancelableProvider implements Provider2<TaskWithExecutor<PackageListener>> {
    public final Provider3<AdStateTrigger> trigger;
    public final Provider3<Executor> executor;

    public CancelableProvider(Provider3<AdStateTrigger> trigger, Provider3<Executor> executor) {
        this.trigger = trigger;
        this.executor = executor;
    }

    @Override
    public final TaskWithExecutor<PackageListener> get() {
        return new TaskWithExecutor<PackageListener>(this.trigger.get(), this.executor.get());
    }
}
