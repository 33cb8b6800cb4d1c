/*
 * Each get builds a new ResultCollector from the set of executor-paired video lifecycle callbacks
 * that the injected provider gives at that moment.
 */
package app.ads2;

import java.util.Set;

import app.ads.VideoController;

/**
 * The ad's ResultCollector over the merged video lifecycle callback set.
 */
public final class VideoCallbacksFactory implements Provider2<ResultCollector> {
    public final Provider3<Set<TaskWithExecutor<VideoController.VideoLifecycleCallbacks>>> callbacks;

    public VideoCallbacksFactory(Provider3<Set<TaskWithExecutor<VideoController.VideoLifecycleCallbacks>>> callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final ResultCollector get() {
        return new ResultCollector(this.callbacks.get());
    }
}
