/*
 * Supplier that, on each get, pulls a TimestampTracker from its provider and wraps it in a new
 * RendererTimingListener.
 */
package app.ads2;

public final class RendererTimingListenerFactory implements Supplier {
    public final Provider3<TimestampTracker> provider;

    @Override
    public final Object get() {
        TimestampTracker tracker = this.provider.get();
        return new RendererTimingListener(tracker);
    }

    public RendererTimingListenerFactory(Provider3<TimestampTracker> provider) {
        this.provider = provider;
    }

}
