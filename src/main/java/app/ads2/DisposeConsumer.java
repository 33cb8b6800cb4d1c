package app.ads2;

/**
 * Tells an event dispatcher to let go of its listeners. Shared stateless instance; the argument
 * must be an EventDispatcher, or the cast throws.
 */
public final class DisposeConsumer implements Consumer {
    public static final DisposeConsumer INSTANCE = new DisposeConsumer();

    @Override
    public final void accept(Object dispatcher) {
        ((EventDispatcher) dispatcher).dispose();
    }
}
