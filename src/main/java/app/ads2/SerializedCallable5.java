/*
 * Combines the outcome of two futures with the request's stored fields into one parcel, blocking
 * on each future in turn.
 */
package app.ads2;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Builds the request parcel once the request's extras bundle and signals string are ready.
 */
public final class SerializedCallable5 implements Callable<ParcelableAdInfo> {
    public final SignalRequest request;
    public final ExecutingFuture<Bundle> bundleFuture;

    public SerializedCallable5(SignalRequest request, ExecutingFuture<Bundle> bundleFuture) {
        this.request = request;
        this.bundleFuture = bundleFuture;
    }

    @Override
    public final ParcelableAdInfo call() throws Exception {
        SignalRequest request = this.request;
        Bundle extras = this.bundleFuture.get();
        // The signals future yields another future, so two gets are needed. If either one fails,
        // call throws.
        String signals = request.signalsFuture.get().get();
        // The last two fields are always null here.
        return new ParcelableAdInfo(extras, request.adConfig, request.applicationInfo, request.packageName,
                request.assetNames, request.packageInfo, signals, request.signalsToken, null, null);
    }
}
