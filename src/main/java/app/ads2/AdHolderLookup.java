package app.ads2;

import android.content.Context;

import ads.signals.AdsComponents;
import app.parse.Clock;

/**
 * Finds the ad holder (the clock and the npa-decision handler) for a context: both are built on
 * the shared ads components (the app clock, the stored ads state and the analytics bridge).
 */
public final class AdHolderLookup {
    public final Context context;

    public AdHolderLookup(Context context) {
        this.context = context;
    }

    public static AdHolderLookup forContext(Context context) {
        Context app = context.getApplicationContext();
        return new AdHolderLookup(app != null ? app : context);
    }

    public final AdHolder2 getHolder() {
        AdsComponents components = AdsComponents.instance;
        Clock clock = components.appExecutor;
        return new AdHolder2(clock, new NpaDecisionHandler(clock,
                components.networkClient.getInitState(), components.errorReporter));
    }
}
