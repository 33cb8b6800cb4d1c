/*
 * Supplies a task that pairs the injected list holder with the shared default thread pool,
 * building a new task on each get call.
 */
package app.ads2;

import java.util.concurrent.Executor;
import app.parse.AppLogs;

/** Provides a {@link TaskWithExecutor} that runs on the default executor. */
public final class AdSourceProvider implements Supplier {
    public final Provider3<ListHolder> adSource;

    public AdSourceProvider(Provider3<ListHolder> adSource, Provider3<Executor> executor) {
        this.adSource = adSource;
    }

    @Override
    public final Object get() {
        ListHolder listHolder = this.adSource.get();
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        // Fails fast if the static pool is null, before the task is built.
        AppLogs.checkNotNull(executor);
        return new TaskWithExecutor<>(listHolder, executor);
    }
}
