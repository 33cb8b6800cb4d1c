/*
 * Shared stateless operation that casts its argument to AppEventBridge and does nothing further.
 */
package app.ads2;

public final class DefaultListener implements ListenerOperation<Object> {
    public static final DefaultListener INSTANCE = new DefaultListener();

    @Override
    public final void accept(Object obj) {
        // An argument of any other type throws ClassCastException here.
        AppEventBridge bridge = (AppEventBridge) obj;
    }
}
