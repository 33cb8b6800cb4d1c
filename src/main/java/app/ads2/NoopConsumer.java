package app.ads2;

/** The overlay-error step for an AdEventRelay, which has nothing to do on that error. */
public final class NoopConsumer implements ListenerOperation {
    public static final NoopConsumer INSTANCE = new NoopConsumer();

    @Override
    public final void accept(Object object) {
        AdEventRelay relay = (AdEventRelay) object;
    }
}
