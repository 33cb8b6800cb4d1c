/*
 * Supplies either the default or the experiment provider, chosen by a flag, and pairs it with the
 * shared default thread pool.
 */
package app.ads2;

import common.AdUtils;
import java.util.concurrent.Executor;

public final class ProviderChoice implements Supplier {
    public final Provider3<DefaultProvider> defaultProvider;
    public final Provider3<ExperimentProvider> experimentProvider;

    @Override
    public final Object get() {
        // Both providers are fetched on every call, whatever the flag decides.
        DefaultProvider defaultProviderValue = this.defaultProvider.get();
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        // Fails before anything is built if the default pool is null.
        AdUtils.checkNotNull(executor);
        ExperimentProvider experimentProviderValue = this.experimentProvider.get();
        Flag<Boolean> flag = Flags2.USE_EXPERIMENT_FLAG;
        return FlagsHolder.instance.flags.get(flag).booleanValue() ? new TaskWithExecutor<>(experimentProviderValue, executor) : new TaskWithExecutor<>(defaultProviderValue, executor);
    }

    public ProviderChoice(Provider3<DefaultProvider> provider3, Provider3<Executor> provider32, Provider3<ExperimentProvider> provider33) {
        this.defaultProvider = provider3;
        this.experimentProvider = provider33;
    }
}
