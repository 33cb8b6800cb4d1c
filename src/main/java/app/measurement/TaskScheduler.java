package app.measurement;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The analytics worker: one thread that runs the client's work in order. execute and post queue a
 * task at the back, executeImmediately at the front. The checks throw when called from another
 * thread than the one they expect.
 */
public final class TaskScheduler extends InitializableComponent {
    public final ThreadPoolExecutor worker;
    public volatile Thread workerThread;

    public TaskScheduler(MeasurementManager manager) {
        super(manager);
        this.worker = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(),
                new WorkerThreadFactory(this));
    }

    @Override
    public final boolean performInitialization() {
        return false;
    }

    public final boolean isWorkerThread() {
        return Thread.currentThread() == this.workerThread;
    }

    /** Throws unless called on the worker thread. */
    public final void checkThread() {
        if (!isWorkerThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** Throws when called on the worker thread, where waiting for the worker would never end. */
    public final void assertRunning() {
        if (isWorkerThread()) {
            throw new IllegalStateException("Call not expected from worker thread");
        }
    }

    /** The components' storage work runs on the worker: throws elsewhere. */
    public final void resetStorage() {
        checkThread();
    }

    /** Uploads are started from outside the worker: throws on it. */
    public final void uploadPending() {
        assertRunning();
    }

    public final void execute(Runnable runnable) {
        checkInitialized();
        this.worker.execute(runnable);
    }

    public final void post(Runnable runnable) {
        execute(runnable);
    }

    /** Puts the task ahead of the ones already waiting. */
    public final void executeImmediately(Runnable runnable) {
        checkInitialized();
        ((LinkedBlockingDeque<Runnable>) this.worker.getQueue()).offerFirst(runnable);
        this.worker.prestartCoreThread();
    }

    /** Names the worker thread, remembers it, and logs what escapes its tasks. */
    public static final class WorkerThreadFactory implements ThreadFactory {
        public final TaskScheduler scheduler;

        public WorkerThreadFactory(TaskScheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "Measurement Worker");
            thread.setUncaughtExceptionHandler(
                    new LogUncaughtHandler(this.scheduler, "Thread death: Uncaught exception on worker thread"));
            this.scheduler.workerThread = thread;
            return thread;
        }
    }
}
