/*
 * When run, adds delta to the retry counter of the dispatcher's listener. The listener is cast to
 * ExoPlayerAdapter, so a listener of another type throws ClassCastException.
 */
package app.ads2;

public final class DeltaApplier implements Runnable {
    public final HandlerDispatcher owner;
    public final int delta;
    public final long timestamp;

    @Override
    public final void run() {
        HandlerDispatcher dispatcher = this.owner;
        SignalsMarker listener = dispatcher.listener;
        ExoPlayerAdapter adapter = (ExoPlayerAdapter)listener;
        adapter.retryCount += this.delta;
    }

    public DeltaApplier(HandlerDispatcher handlerDispatcher, int n, long l) {
        this.owner = handlerDispatcher;
        this.delta = n;
        this.timestamp = l;
    }
}
