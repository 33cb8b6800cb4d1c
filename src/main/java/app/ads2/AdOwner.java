package app.ads2;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdEventListener;
import app.ads.AdSize;
import app.ads.VideoController;
import app.dynamic.ObjectWrapper;
import app.parse.AppLogs;

/**
 * What a banner view (app.ads.AdView) does for it: it keeps the ad size, ad unit and listener,
 * makes the banner's ad manager on the first load (the no-op placeholder when no manager can be
 * made), puts the manager's view in the banner and sends it each request.
 */
public final class AdOwner {
    public final ViewGroup adView;
    public final int adViewType;
    public AdSize adSize;
    public String adUnitId;
    public AdEventListener adListener;
    public IAdCallback3 adManager;
    /** The banner's video controller; pointed at the ad manager's remote controller on each load or impression. */
    public final VideoController videoController = new VideoController();

    public AdOwner(ViewGroup adView, int adViewType) {
        this.adView = adView;
        this.adViewType = adViewType;
    }

    public final AdSize getAdSize() {
        return this.adSize;
    }

    public final void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        this.adView.requestLayout();
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
        if (this.adManager != null) {
            try {
                this.adManager.addResultCallback(adListener != null ? new AdEventListenerAdapter(adListener) : null);
            } catch (RemoteException e) {
                AppLogs.logWarning("Failed to set the AdListener.", e);
            }
        }
    }

    public final void loadAd(ImmutableRequestInfo request) {
        try {
            if (this.adManager == null) {
                if (this.adSize == null || this.adUnitId == null) {
                    throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
                }
                Context context = this.adView.getContext();
                AdManager manager = AppComponents.components.adManager;
                IAdCallback3 created = manager.loader.createAd(context, new AdLayoutParams(context, this.adSize), this.adUnitId, new AdapterCreator(), 1);
                if (created == null) {
                    AdManager.checkContext(context, "banner");
                    created = new NoopAdView();
                }
                this.adManager = created;
                if (this.adListener != null) {
                    created.addResultCallback(new AdEventListenerAdapter(this.adListener));
                }
                Object view = ObjectWrapper.unwrap(created.getAdResponse());
                if (view instanceof View) {
                    this.adView.addView((View) view);
                }
            }
            this.adManager.shouldShow(AdRequestFactory2.instance.buildRequest(this.adView.getContext(), request));
        } catch (RemoteException e) {
            AppLogs.logWarning("Failed to load ad.", e);
        }
    }
}
