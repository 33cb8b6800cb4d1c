package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import app.ads.AdCallback;
import app.dynamic.ObjectWrapper;
import interstitial.InterstitialAd;
import interstitial.LoadCallback;
import logging.AdLog;

/**
 * An interstitial of one ad unit. Its ad manager is made as the app open one is (the in-process
 * loader, else the placeholder); load() gives it a listener and the request, and the ad that loads
 * is this object.
 */
public final class InterstitialAdImpl extends InterstitialAd {
    public final Context context;
    public final String adUnitId;
    public final IAdCallback3 manager;
    /** The app's full-screen callback, told when the shown ad opens and is dismissed. */
    public AdCallback callback;

    public InterstitialAdImpl(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.manager = (IAdCallback3) new InterstitialLoaderTask(AppComponents.components.adManager, context,
                new AdLayoutParams(), adUnitId, new AdapterCreator()).create(context, false);
    }

    public final void load(ImmutableRequestInfo request, LoadCallback loadCallback) {
        try {
            this.manager.addResultCallback(new InterstitialLoadListener(this, loadCallback));
            this.manager.shouldShow(AdRequestFactory2.instance.buildRequest(this.context, request));
        } catch (RemoteException e) {
            AdLog.logRemoteError("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    /** The activity goes to the manager wrapped, as the app open ad's does. */
    @Override
    public final void show(Activity activity) {
        try {
            this.manager.setAdOverlay(new ObjectWrapper<>(activity));
        } catch (RemoteException e) {
            AdLog.logRemoteError("#007 Could not call remote method.", e);
        }
    }
}
