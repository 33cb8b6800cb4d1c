package app.ads2;

/**
 * Holds what ServiceFactory4 builds it from (the activity source, the event dispatcher and the
 * activity listener) and the last loaded ad, which TransactionCallback sets under its lock.
 */
public final class ActivityHolder {
    public final ActivityProvider activityProvider;
    public final EventDispatcher dispatcher;
    public final ActivityListener listener;
    /** The last ad that TransactionCallback stored; null after a failure. */
    public AdError error;

    public ActivityHolder(ActivityProvider activityProvider, EventDispatcher dispatcher, ActivityListener listener) {
        this.activityProvider = activityProvider;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }
}
