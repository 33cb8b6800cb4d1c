/*
 * Stateless shared operation that calls onSignalReady on the EventDispatcher passed to accept.
 */
package app.ads2;

public final class LifecycleCallbackSingleton implements ListenerOperation {
    public static final ListenerOperation instance = new LifecycleCallbackSingleton();

    public final void accept(Object obj) {
        ((EventDispatcher) obj).onSignalReady();
    }
}
