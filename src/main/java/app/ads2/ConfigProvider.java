/*
 * Supplies a new SignalRunner on each get, pairing the shared default thread pool with a signal
 * source taken from the injected provider.
 */
package app.ads2;

import app.parse.FunctionArgs;

public final class ConfigProvider implements Supplier {
    public final Provider2<SignalSource> signalProvider;



    @Override
    public final Object get() {
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        FunctionArgs.checkNotNull(executor);
        // A signal source is requested on every call, so each runner gets whatever instance the
        // provider hands out at that moment.
        SignalSource signalEngine = this.signalProvider.get();
        return new SignalRunner(executor, signalEngine);
    }


    public ConfigProvider(Provider2<ListenableExecutorService> executorProvider,
                          Provider2<SignalSource> provider) {
        this.signalProvider = provider;
    }
}
