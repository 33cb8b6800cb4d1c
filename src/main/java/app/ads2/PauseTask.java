package app.ads2;

/** The queued part of pausing a native ad: its view state handler pauses. */
public final class PauseTask implements Runnable {
    public final InternalNativeAd ad;

    public PauseTask(InternalNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        this.ad.stateHandler.pause();
    }
}
