package app.ads2;

public final class ShutdownListener implements ShutdownOperation {
    public static final ShutdownOperation INSTANCE = new ShutdownListener();

    /**
     * obj must be an EventDispatcher.
     */
    public final void accept(Object obj) {
        ((EventDispatcher) obj).onAdStarted();
    }
}
