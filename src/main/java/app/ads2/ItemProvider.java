package app.ads2;

public final class ItemProvider implements Supplier {
    public final Provider3<Item> provider;

    public ItemProvider(StateHolder factory, Provider3<Item> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Provider3<Item> provider = this.provider;
        Item item = provider.get();
        return new TaskWithExecutor<>(item, ThreadPools.DIRECT);
    }
}
