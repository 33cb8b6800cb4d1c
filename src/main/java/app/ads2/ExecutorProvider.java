/*
 * Supplies a new BundleSignalProvider on every get, built from the shared default thread pool and
 * the runtime taken from the injected provider.
 */
package app.ads2;

import app.parse.FunctionArgs;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements Supplier {
    public final Provider2<AdsRuntime> provider;

    @Override
    public final Object get() {
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        FunctionArgs.checkNotNull(executor);
        // The runtime is fetched on each call, after the pool check.
        AdsRuntime runtime = this.provider.get();
        return new BundleSignalProvider(executor, runtime);
    }

    public ExecutorProvider(Provider2<Executor> executorProvider, Provider2<AdsRuntime> provider) {
        this.provider = provider;
    }
}
