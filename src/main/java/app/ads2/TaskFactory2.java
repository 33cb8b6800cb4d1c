/*
 * Abstract base that holds an executor, a scheduler and a queue listener, and builds task objects
 * from futures. transform wraps one future in a ControllerHolder, and group wraps several in an
 * AdTaskScheduler. Both pass this factory along with the dependencies value.
 */
package app.ads2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public abstract class TaskFactory2<E> {
    /**
     * A future that has already completed with a null value.
     */
    public static final ExecutingFuture<?> NULL_FUTURE = AdsApi.Preconditions.immediateFuture(null);
    public final ListenableExecutorService clock;
    public final QueueListener<E> factory;
    public final ScheduledExecutorService scheduler;

    public TaskFactory2(
                    ListenableExecutorService scheduledExecutorService,
                    ScheduledExecutorService scheduledExecutorService2,
                    QueueListener<E> bottomUpEventHandler) {
        this.clock = scheduledExecutorService;
        this.scheduler = scheduledExecutorService2;
        this.factory = bottomUpEventHandler;
    }

    public final <I> ControllerHolder<I> transform(final E dependencies, ExecutingFuture<I> future) {
        List list = Collections.singletonList(future);
        // The same future is passed twice, once directly and once as the sole element of the list.
        return new ControllerHolder<I>(this, dependencies, future, list, future);
    }

    public final AdTaskScheduler group(final E dependencies, final ExecutingFuture<?>... futureResultArr) {
        // The list is a fixed-size view over the varargs array. Passing no futures gives an empty
        // list.
        List list = Arrays.asList(futureResultArr);
        return new AdTaskScheduler(this, dependencies, list);
    }
}
