package app.ads2;

public final class ReleaseOnConsume implements EventConsumer {
    public static final EventConsumer INSTANCE = new ReleaseOnConsume();

    @Override
    public final void accept(Object object) {
        ((AdEventRelay) object).onOverlayHidden();
    }
}
