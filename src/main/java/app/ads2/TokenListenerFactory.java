package app.ads2;

/**
 * Pairs the session's web view lifecycle (HeaderInfo) with the direct executor. The store is the
 * graph module's instance and is not read.
 */
public final class TokenListenerFactory implements Provider2<TaskWithExecutor<LifecycleHandler>> {
    public final Provider2<HeaderInfo> headerInfo;

    public TokenListenerFactory(SessionStore store, Provider2<HeaderInfo> headerInfo) {
        this.headerInfo = headerInfo;
    }

    @Override
    public final TaskWithExecutor<LifecycleHandler> get() {
        return new TaskWithExecutor<>(this.headerInfo.get(), ThreadPools.DIRECT);
    }
}
