package app.ads2;

/**
 * Tells an event dispatcher that the ad finished. Shared stateless instance; the argument must be an
 * EventDispatcher, or the cast throws.
 */
public final class FinishConsumer implements Consumer {
    public static final FinishConsumer INSTANCE = new FinishConsumer();

    @Override
    public final void accept(Object dispatcher) {
        ((EventDispatcher) dispatcher).onAdFinished();
    }
}
