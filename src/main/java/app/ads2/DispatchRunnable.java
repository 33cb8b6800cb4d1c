/*
 * Runnable that, when run, passes its stored event and owner to NullableValueBase.dispatchEvent,
 * so a dispatch can be posted now and carried out later.
 */
package app.ads2;

public final class DispatchRunnable implements Runnable {
    public final ImmutableCollectionBase event;
    public final NullableValueBase owner;

    @Override
    public final void run() {
        NullableValueBase.dispatchEvent(this.owner, this.event);
    }

    public DispatchRunnable(NullableValueBase adsDispatcher, ImmutableCollectionBase adsEvent) {
        this.owner = adsDispatcher;
        this.event = adsEvent;
    }
}
