package app.ads2;

public final class DispatchRunnable implements Runnable {
    public final ImmutableCollectionBase event;
    public final AdsDispatcher owner;

    @Override
    public final void run() {
        AdsDispatcher.dispatchEvent(this.owner, this.event);
    }

    public DispatchRunnable(AdsDispatcher adsDispatcher, ImmutableCollectionBase adsEvent) {
        this.owner = adsDispatcher;
        this.event = adsEvent;
    }
}
