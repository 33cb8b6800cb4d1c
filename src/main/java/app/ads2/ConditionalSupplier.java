package app.ads2;

import app.parse.FunctionArgs;

import java.util.concurrent.Executor;

/**
 * A supplier that conditionally selects between two TaskWithExecutor instances
 * based on a Flag<Boolean>. The selection is made at runtime when the
 * Supplier::get() method is called.
 */
public final class ConditionalSupplier implements Supplier {
    public final Provider3<PrimaryProvider> primarySource;
    public final Provider3<SecondaryProvider> secondarySource;

    @Override
    public final Object get() {
        PrimaryProvider primaryProvider = this.primarySource.get();
        ListenableExecutorService executorService = ThreadPools.DEFAULT;
        FunctionArgs.checkNotNull(executorService);

        SecondaryProvider secondaryProvider = this.secondarySource.get();
        Flag<Boolean> useSecondaryFlag = Flags2.USE_SECONDARY;

        if (FlagsHolder.instance.flags.get(useSecondaryFlag).booleanValue()) {
            return new TaskWithExecutor<>(secondaryProvider, executorService);
        }

        return new TaskWithExecutor<>(primaryProvider, executorService);
    }

    public ConditionalSupplier(Provider3<PrimaryProvider> primarySource, Provider3<Executor> executorProvider, Provider3<SecondaryProvider> secondarySource) {
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
    }
}
