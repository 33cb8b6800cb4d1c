/*
 * Adapts a Runnable to the AdViewHolder contract: execute hands the task to the given executor,
 * and every view-related method returns null or 0 or does nothing.
 */
package app.ads2;

import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An {@link AdViewHolder} without a view whose work is to run a {@link Runnable}
 * on the provided {@link Executor}.
 */
public final class ExecutorRunnableTask extends AdViewHolder {
    public final RemoteEventCallback owner;
    public final Runnable task;
    public final Executor executor;

    /**
     * The components go to the base holder. The owner is kept as a field.
     */
    public ExecutorRunnableTask(ServiceComponents components, RemoteEventCallback owner, Runnable task, Executor executor) {
        super(components);
        this.owner = owner;
        this.task = task;
        this.executor = executor;
    }

    @Override
    public final void execute() {
        // The task is held in an AtomicReference and wrapped in a TaskReference before being run.
        AtomicReference<Runnable> taskRef = new AtomicReference<>(task);
        TaskReference safeRunnable = new TaskReference(taskRef);
        // This holder and the wrapped task run together inside a FallbackRunnable, on the injected
        // executor rather than the calling thread.
        executor.execute(new FallbackRunnable(this, safeRunnable));
    }

    @Override
    public final AdSize getAdSizeInfo() {
        // There is no view, so size, view, layout and video queries have nothing to report.
        return null;
    }

    @Override
    public final AdSize getAdSizeBounds() {
        return null;
    }

    @Override
    public final View getAdView() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        // Returns 0 because there is no layout resource.
        return 0;
    }

    /**
     * Attaching does nothing, since there is no view to add to the group.
     */
    @Override
    public final void attachTo(ViewGroup viewGroup, AdLayoutParams adLayoutParams) {
    }

    @Override
    public final VideoController getParams() {
        return null;
    }

    @Override
    public final void destroy() {
    }
}
