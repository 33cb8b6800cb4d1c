/*
 * Stateless shared operation that calls onAdStarted on the EventDispatcher it receives.
 */
package app.ads2;

public final class ShutdownListener implements ListenerOperation {
    public static final ShutdownListener INSTANCE = new ShutdownListener();

    public final void accept(Object obj) {
        ((EventDispatcher) obj).onAdStarted();
    }
}
