package app.ads2;

/**
 * Supplier that pairs a ConfigWrapper from the injected provider with the direct executor in a new
 * TaskWithExecutor.
 */
public final class ItemProvider implements Supplier {
    public final Provider3<ConfigWrapper> provider;

    public ItemProvider(ConnectionLock module, Provider3<ConfigWrapper> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Provider3<ConfigWrapper> provider = this.provider;
        // A new item is requested from the provider on each get call.
        ConfigWrapper item = provider.get();
        return new TaskWithExecutor<>(item, ThreadPools.DIRECT);
    }
}
