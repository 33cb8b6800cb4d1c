package app.ads2;

import android.content.Context;

import java.util.concurrent.Callable;

/** Reads the Firebase app ids through the supplier's bridge, off the caller's thread. */
public final class AdInfoCallable implements Callable<AdInfoSignal> {
    public final AdInfoSupplier owner;

    public AdInfoCallable(AdInfoSupplier owner) {
        this.owner = owner;
    }

    @Override
    public final AdInfoSignal call() {
        FirebaseAnalyticsBridge bridge = this.owner.analyticsBridge;
        Context context = this.owner.context;
        return new AdInfoSignal(bridge.getGmpAppId(context), bridge.getAppInstanceId(context));
    }
}
