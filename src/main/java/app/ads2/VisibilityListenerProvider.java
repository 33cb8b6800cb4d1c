package app.ads2;

/**
 * Pairs the page's visibility tracker (what trackerProvider gives) with the serial executor, as
 * the page's ad listener; as ConfigSupplier4 does for the app's graph.
 */
public final class VisibilityListenerProvider implements Supplier {
    public final ViewAdContext viewAdContext;
    public final Provider3<?> trackerProvider;

    public VisibilityListenerProvider(ViewAdContext viewAdContext, Provider3<?> trackerProvider) {
        this.viewAdContext = viewAdContext;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        return new TaskWithExecutor<>(this.trackerProvider.get(), ThreadPools.SERIAL);
    }
}
