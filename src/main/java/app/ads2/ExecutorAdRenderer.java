package app.ads2;

import java.util.concurrent.Executor;

/** An AdRenderer that hands the rendered ad on on the executor its provider gives. */
public final class ExecutorAdRenderer<T> implements AdRenderer<T> {
    public final Provider3<Executor> executorProvider;

    public ExecutorAdRenderer(Provider3<Executor> executorProvider) {
        this.executorProvider = executorProvider;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.executorProvider.get().execute(runnable);
    }
}
