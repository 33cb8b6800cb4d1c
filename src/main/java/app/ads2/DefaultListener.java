package app.ads2;

public final class DefaultListener implements MessageListener {
    public static final MessageListener INSTANCE = new DefaultListener();

    @Override
    public final void accept(Object obj) {
        AppEventBridge bridge = (AppEventBridge) obj;
    }
}
