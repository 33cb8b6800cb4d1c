/*
 * Callback that only logs whether notifying a cache hit succeeded or failed; the success value is
 * cast to Void and otherwise ignored, and the failure cause is not logged.
 */
package app.ads2;

import app.ads2.Logger2;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CacheHitCallback implements ResultCallback7 {
    
    @Override
    public final void onSuccess(@NullableDecl Object voidValue) {
        Void result = (Void)voidValue;
        Logger2.debug("Notification of cache hit successful.");
    }
    
    @Override
    public final void onFailure(Throwable t) {
        Logger2.debug("Notification of cache hit failed.");
    }
}
