package app.ads2;

/**
 * Tells an event dispatcher that the ad closed. Shared stateless instance; the argument must be an
 * EventDispatcher, or the cast throws.
 */
public final class CloseConsumer implements Consumer {
    public static final CloseConsumer INSTANCE = new CloseConsumer();

    @Override
    public final void accept(Object dispatcher) {
        ((EventDispatcher) dispatcher).onAdClosed();
    }
}
