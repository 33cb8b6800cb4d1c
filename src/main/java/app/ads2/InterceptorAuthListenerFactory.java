package app.ads2;

import java.util.concurrent.Executor;

/** Pairs the interceptor chain, as a package listener with the executor it is told on. */
public final class InterceptorAuthListenerFactory implements Supplier {
    public final Provider3<InterceptorChain> chainProvider;
    public final Provider3<?> executorProvider;

    public InterceptorAuthListenerFactory(Provider3<InterceptorChain> chainProvider, Provider3<?> executorProvider) {
        this.chainProvider = chainProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        return new TaskWithExecutor<>(this.chainProvider.get(), (Executor) this.executorProvider.get());
    }
}
