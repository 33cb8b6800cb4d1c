/*
 * Ad loader that submits each load as a TaskCall to the listenable executor and returns that
 * future at once, allowing a load only when the config's binder holds a value and the filter
 * agrees. The other fields are package-visible and TaskCall receives this runner, so it can reach
 * them.
 */
package app.ads2;

import java.util.concurrent.ScheduledExecutorService;

public final class AsyncTaskRunner implements AdLoader2<AdViewHolder> {
    final RenderComponent taskFactory;
    final SignalLoaderFactory filter;
    final AdEventDispatcher timeSource;
    final ScheduledExecutorService scheduler;
    final ListenableExecutorService executor;

    @Override
    public ExecutingFuture<AdViewHolder> loadAd(ConfigPair cdata, AdResponse data) {
        // Submission does not wait for the task; the caller gets the future immediately.
        ExecutingFuture future = executor.submitListenable(new TaskCall(this, cdata, data));
        return (future);
    }

    @Override
    public boolean canLoad(ConfigPair cdata, AdResponse data) {
        Object binderValue = cdata.left.binder.getValue();

        boolean loaderFlag = false;
        // A null binder value gives false without consulting the filter.
        if (binderValue != null) {
            loaderFlag = filter.canLoad(cdata, data);
        }
        return (loaderFlag);
    }

    public AsyncTaskRunner(RenderComponent taskFactory, SignalLoaderFactory filter,
                           AdEventDispatcher timeSource, ScheduledExecutorService scheduler, ListenableExecutorService executor) {
        this.taskFactory = taskFactory;
        this.filter = filter;
        this.timeSource = timeSource;
        this.scheduler = scheduler;
        this.executor = executor;
    }
}
