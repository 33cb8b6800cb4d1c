package app.tasks;

import java.util.concurrent.Executor;

/**
 * An implementation of an {@link Executor} that runs a {@link Runnable} directly on
 * the calling thread.
 */
public final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable runnable) {
        // Runs synchronously, and anything the runnable throws reaches the caller of execute.
        runnable.run();
    }
}
