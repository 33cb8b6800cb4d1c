/*
 * Pairs lifecycle callbacks with an executor, both taken from providers at call time.
 */
package app.ads2;

import java.util.concurrent.Executor;

import app.ads.VideoController;

/** The native ad's video lifecycle callbacks, told on the executor given (a new pair on each get). */
public final class RequestPairProvider implements Supplier<TaskWithExecutor<VideoController.VideoLifecycleCallbacks>> {
    public final NativeMapperHolder holder;
    /**
     * The wildcard lets a provider of any callbacks subtype be passed.
     */
    public final Provider3<? extends VideoController.VideoLifecycleCallbacks> callbacks;
    public final Provider3<Executor> executor;

    public RequestPairProvider(NativeMapperHolder holder,
            Provider3<? extends VideoController.VideoLifecycleCallbacks> callbacks, Provider3<Executor> executor) {
        this.holder = holder;
        this.callbacks = callbacks;
        this.executor = executor;
    }

    @Override
    public final TaskWithExecutor<VideoController.VideoLifecycleCallbacks> get() {
        // Calls both providers anew on each get, so each pair holds whatever callbacks and
        // executor they return at that moment.
        return new TaskWithExecutor<VideoController.VideoLifecycleCallbacks>(this.callbacks.get(), this.executor.get());
    }
}
