package app.ads2;

import java.util.concurrent.Executor;

import app.common.Checks;

public final class TokenProvider2 implements ValueSource {
    public final Provider3<RendererTimingListener> listenerProvider;

    // The executor provider is accepted but not used.
    public TokenProvider2(Provider3<RendererTimingListener> listenerProvider, Provider3<Executor> executorProvider) {
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        // The cast requires listenerProvider to be a RendererTimingListenerFactory. Any other Provider3
        // throws ClassCastException here.
        TimestampTracker tracker = ((RendererTimingListenerFactory) this.listenerProvider).provider.get();
        RendererTimingListener listener = new RendererTimingListener(tracker);
        // Listeners from this source always run on the DIRECT pool.
        ListenableExecutorService executor = ThreadPools.DIRECT;
        Checks.checkNotNull(executor);
        return new TaskWithExecutor<>(listener, executor);
    }
}
