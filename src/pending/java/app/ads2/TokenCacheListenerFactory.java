/*
 * Each get builds a new TaskWithExecutor from whatever the report-source and executor providers
 * return at that moment, so no pair is cached here.
 */
package app.ads2;

import java.util.concurrent.Executor;

/**
 * Pairs the graph's report source, as an auth listener, with the shared executor.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TokenCacheListenerFactory implements Provider2<TaskWithExecutor<AuthListener>> {
    public final Provider2<ReportSource> reportSource;
    public final Provider2<Executor> executor;

    public TokenCacheListenerFactory(Provider2<ReportSource> reportSource, Provider2<Executor> executor) {
        this.reportSource = reportSource;
        this.executor = executor;
    }

    @Override
    public final TaskWithExecutor<AuthListener> get() {
        // Built as a raw type, so the compiler does not check the report source against the
        // AuthListener type argument.
        return new TaskWithExecutor(this.reportSource.get(), this.executor.get());
    }
}
