package app.ads2;

/** The ad-closed step for an AppEventBridge, which has nothing to do on close. */
public final class NoOpConsumer implements ListenerOperation {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(Object object) {
        AppEventBridge bridge = (AppEventBridge) object;
    }
}
