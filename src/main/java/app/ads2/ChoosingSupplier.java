/*
 * Builds a TaskWithExecutor that pairs one of two sources with the shared default thread pool. The
 * source is picked from a flag on each get(). Both providers are called every time, even though
 * only one source is used. The executor provider passed to the constructor is not stored.
 */
package app.ads2;

import app.common.Checks;

import java.util.concurrent.Executor;

public final class ChoosingSupplier implements Supplier {
    public final Provider3<FirstSource> firstProvider;
    public final Provider3<SecondSource> secondProvider;

    public ChoosingSupplier(Provider3<FirstSource> firstProvider, Provider3<Executor> executorProvider, Provider3<SecondSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        FirstSource firstSource = this.firstProvider.get();
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        Checks.checkNotNull(executor);
        SecondSource secondSource = this.secondProvider.get();
        TaskWithExecutor<?> sourceTaskWithExecutor;
        // The flag is read on each call, so a changed value takes effect on the next get().
        if (FlagsHolder.instance.flags.get(Flags2.preferSecondSource).booleanValue()) {
            sourceTaskWithExecutor = new TaskWithExecutor<>(secondSource, executor);
        } else {
            sourceTaskWithExecutor = new TaskWithExecutor<>(firstSource, executor);
        }
        return sourceTaskWithExecutor;
    }
}
