package app.ads2;

import java.util.concurrent.Executor;

/** An AdRenderer that hands the rendered ad on on the executor it holds. */
public final class ExecutorAdRenderer<T> implements AdRenderer<T> {
    public final Executor executor;

    public ExecutorAdRenderer(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
