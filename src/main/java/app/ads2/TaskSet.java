package app.ads2;

import java.util.Set;

/**
 * The stage loggers of the task graph, each with its executor: a stage's start, end, cancel and
 * failure are passed on to every logger.
 */
public final class TaskSet extends ListenerRegistry3<EventLogger> implements QueueListener<Object> {
    public TaskSet(Set<TaskWithExecutor<EventLogger>> loggers) {
        super(loggers);
    }

    @Override
    public final void onStarted(RenderResult<Object, ?> result) {
        notifyListeners(logger -> logger.logWarning((RenderEvent) result.event, result.message));
    }

    @Override
    public final void onCompleted(RenderResult<Object, ?> result) {
        notifyListeners(logger -> logger.logDebug((RenderEvent) result.event, result.message));
    }

    @Override
    public final void onCancelled(RenderResult<Object, ?> result) {
        notifyListeners(new PairConsumer(result));
    }

    @Override
    public final void onFailed(RenderResult<Object, ?> result, Throwable throwable) {
        notifyListeners(logger -> logger.logError((RenderEvent) result.event, result.message, throwable));
    }
}
