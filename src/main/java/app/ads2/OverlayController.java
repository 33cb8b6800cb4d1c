/*
 * Starts overlay loads through a ContextLoader for a fixed ad unit id and keeps the pending
 * request under this object's lock.
 */
package app.ads2;

import android.os.RemoteException;

import javax.annotation.concurrent.GuardedBy;

public final class OverlayController {

    public final String adUnitId;
    public final ContextLoader<AdCallbackBase> loader;
    @GuardedBy("this")
    public NativeAdComponents pendingRequest;

    public final synchronized void load(LocationRecord locationRecord, int loadType) throws RemoteException {
        // Cleared at the start of each load while the lock is held, so an earlier pending request
        // is dropped before the new load begins; LoadCompletionListener receives this controller.
        this.pendingRequest = null;

        // The load type is passed along wrapped in a CodedError.
        this.loader.load(locationRecord, this.adUnitId, new CodedError(loadType), new LoadCompletionListener(this));
    }

    public OverlayController(ContextLoader<AdCallbackBase> loader, String adUnitId) {
        this.loader = loader;
        this.adUnitId = adUnitId;
    }
}
