/*
 * On each get call, pairs the listener from the injected provider with ThreadPools.DIRECT in a new
 * TaskWithExecutor.
 */
package app.ads2;

public final class PairProvider4 implements Supplier {
    public final Provider3<NoopListener2> provider;

    @Override
    public final Object get() {
        NoopListener2 listener = provider.get();
        return new TaskWithExecutor<>(listener, ThreadPools.DIRECT);
    }

    public PairProvider4(Provider3<NoopListener2> provider) {
        this.provider = provider;
    }
}
