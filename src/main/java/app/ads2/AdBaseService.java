/*
 * Abstract supplier base whose subclasses must expose a listener bundle, an active-view tracker
 * and a callback.
 */
package app.ads2;

public abstract class AdBaseService
extends AdRuntimeSuppliers {
    public abstract ListenerBundle getConfig2();

    public abstract ActiveViewTracker2 getStorage2();

    public abstract AdCallbackBase getSignals2();
}
