package app.ads2;

/**
 * Tells a native-ad loader's event relay that a load completed, on the loader's executor
 * (the success counterpart of ResultDeliveryTask).
 */
public final class AdEventTask implements Runnable {
    public final NativeAdCallback2 owner;

    public AdEventTask(NativeAdCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.loader.callbacks.onAdCompleted();
    }
}
