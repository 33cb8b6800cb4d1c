/*
 * Produces an AdInfoSignal asynchronously: each get call submits a new AdInfoCallable, built with
 * this supplier, to the listenable executor and returns that task's future at once.
 */
package app.ads2;

import android.content.Context;

public final class AdInfoSupplier implements Producer2<AdInfoSignal> {
    public final Context context;
    public final ListenableExecutorService taskExecutor;
    public final FirebaseAnalyticsBridge analyticsBridge;

    public AdInfoSupplier(FirebaseAnalyticsBridge firebaseAnalyticsBridge, ListenableExecutorService listenableExecutorService, Context context) {
        this.analyticsBridge = firebaseAnalyticsBridge;
        this.taskExecutor = listenableExecutorService;
        this.context = context;
    }

    @Override
    public final ExecutingFuture<AdInfoSignal> get() {
        // A fresh task is submitted on every call, so no result is kept between calls.
        return this.taskExecutor.submitListenable(new AdInfoCallable(this));
    }
}
