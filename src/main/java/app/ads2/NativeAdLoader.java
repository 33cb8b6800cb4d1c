package app.ads2;

/**
 * Owns the native-ad loads (NativeAdCallback2 is the callback of one): the app-event bridge a
 * loaded ad's events go to, the executors follow-up work runs on, and the event relay a failed
 * load's error goes to. Only what its callbacks read.
 */
public final class NativeAdLoader {
    public final AppEventBridge appEvents;
    public final ExecutorSource executors;
    public final AdEventRelay callbacks;

    public NativeAdLoader(AppEventBridge appEvents, ExecutorSource executors, AdEventRelay callbacks) {
        this.appEvents = appEvents;
        this.executors = executors;
        this.callbacks = callbacks;
    }
}
