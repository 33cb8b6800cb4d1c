package app.measurement;

import common.Preconditions;

/**
 * Hands one config result to the owning service's store.
 */
public final class UploadTask2 implements Runnable {
    public final AppMeasurementService owner;
    public final ConfigResult event;

    @Override
    public final void run() {
        owner.store.prepare();
        StoreContext storeContext = owner.store;
        ConfigResult eventParcel2 = event;
        // All checks run after prepare. A wrong thread, an uninitialized store or an empty appId
        // stops the task before processResult.
        storeContext.scheduler().assertOnWorkerThread();
        storeContext.checkInitialized();
        Preconditions.checkNotEmpty(eventParcel2.appId);
        storeContext.processResult(eventParcel2);
    }

    public UploadTask2(AppMeasurementService owner, ConfigResult event) {
        this.owner = owner;
        this.event = event;
    }
}
