package app.ads2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The work of a future task, run at most once: the first thread that runs it calls call (unless
 * the future is already done) and hands the result or the error to setResult. interruptTask
 * interrupts the thread that runs it. The reference holds that thread while it runs.
 */
public abstract class RunningTask<T> extends AtomicReference<Runnable> implements Runnable {
    private static final Runnable DONE = new Marker();
    private static final Runnable INTERRUPTING = new Marker();

    private static final class Marker implements Runnable {
        @Override
        public void run() {
        }
    }

    public abstract boolean isDone();

    public abstract T call() throws Exception;

    public abstract void setResult(T result, Throwable error);

    public abstract String pendingToString();

    @Override
    public final void run() {
        Thread currentThread = Thread.currentThread();
        if (!compareAndSet(null, currentThread)) {
            // Already run, or running on another thread.
            return;
        }
        boolean run = !isDone();
        T result = null;
        Throwable error = null;
        try {
            if (run) {
                result = call();
            }
        } catch (Throwable t) {
            error = t;
        } finally {
            if (!compareAndSet(currentThread, DONE)) {
                // interruptTask is interrupting this thread: wait until it has, so that its
                // interrupt cannot reach whatever the thread runs next.
                while (get() == INTERRUPTING) {
                    Thread.yield();
                }
            }
            if (run) {
                setResult(result, error);
            }
        }
    }

    public final void interruptTask() {
        Runnable runner = get();
        if (runner instanceof Thread && compareAndSet(runner, INTERRUPTING)) {
            try {
                ((Thread) runner).interrupt();
            } finally {
                set(DONE);
            }
        }
    }

    @Override
    public final String toString() {
        Runnable state = get();
        String result;
        if (state == DONE) {
            result = "running=[DONE]";
        } else if (state == INTERRUPTING) {
            result = "running=[INTERRUPTED]";
        } else if (state instanceof Thread) {
            result = "running=[RUNNING ON " + ((Thread) state).getName() + "]";
        } else {
            result = "running=[NOT STARTED YET]";
        }
        return result + ", " + pendingToString();
    }
}
