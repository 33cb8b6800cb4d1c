package app.ads2;

/** Hands one loaded ad to a lifecycle listener of an EventListenerSet. */
public final class AdEvent implements ListenerOperation {
    public final AdCallbackBase ad;

    public AdEvent(AdCallbackBase ad) {
        this.ad = ad;
    }

    @Override
    public final void accept(Object listener) {
        ((LifecycleListener) listener).onEvent(this.ad);
    }
}
