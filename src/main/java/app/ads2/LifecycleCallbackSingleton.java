package app.ads2;

public final class LifecycleCallbackSingleton implements ObjectConsumer {
    /**
     * Stateless, so one shared instance serves all callers.
     */
    public static final ObjectConsumer instance = new LifecycleCallbackSingleton();

    public final void accept(Object obj) {
        ((EventDispatcher) obj).dispatchLifecycle();
    }
}
