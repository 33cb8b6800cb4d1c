package app.ads2;

import android.content.Context;

/**
 * The interstitial service that ServiceModule makes for one ad unit: it holds the context, the ad
 * layout, the ad unit id, the interstitial loader and the listeners it reports to.
 */
public final class ServiceComponent {
    public final Context context;
    public final AdLayoutParams adLayoutParams;
    public final String adUnitId;
    public final InterstitialAdLoader loader;
    public final AppEventBridge eventBridge;
    public final EventDispatcher eventDispatcher;

    public ServiceComponent(Context context, AdLayoutParams adLayoutParams, String adUnitId, InterstitialAdLoader loader,
            AppEventBridge eventBridge, EventDispatcher eventDispatcher) {
        this.context = context;
        this.adLayoutParams = adLayoutParams;
        this.adUnitId = adUnitId;
        this.loader = loader;
        this.eventBridge = eventBridge;
        this.eventDispatcher = eventDispatcher;
    }

    /** A new service delegate over this unit's loader. */
    public final AdServiceDelegate createDelegate() {
        return new AdServiceDelegate(this);
    }
}
