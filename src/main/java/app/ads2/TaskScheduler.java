/*
 * Holds the executors and task queue used for scheduling, along with a volatile ready flag that
 * starts true.
 */
package app.ads2;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class TaskScheduler {
    public final ExecutingFuture<TaskGroup> queue;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;

    public volatile boolean ready = true;

    public TaskScheduler(
            Executor background, ScheduledExecutorService foreground, ExecutingFuture<TaskGroup> queue) {
        executor = background;
        scheduler = foreground;
        this.queue = queue;
    }

    public static void runTask(TaskScheduler scheduler) {
        // Posts a readiness task for the given scheduler to the shared serial pool.
        ThreadPools.SERIAL.execute(new SchedulerReadyTask(scheduler));
    }
}
