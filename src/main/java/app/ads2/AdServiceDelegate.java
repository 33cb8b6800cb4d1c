package app.ads2;

import android.os.RemoteException;
import android.util.Log;

import app.dynamic.CertificateCallback;

/**
 * The interstitial service of one ad unit (ServiceComponent.createDelegate()): dispatch loads an ad
 * for a request through the unit's InterstitialAdLoader and reports the outcome to the listener.
 * Partial stand-in: the loaded ad (AdPayload) carries no show or resume in the tree, so start and
 * finish only keep what they were given.
 */
public final class AdServiceDelegate {
    private static final String TAG = "AdServiceDelegate";

    public final ServiceComponent service;
    public AdListenerCallbacks listener;
    /** The last ad loaded, or null. */
    public AdPayload loadedAd;
    public boolean started;
    /** What the last finish was given (the wrapped activity, or a wrapper of null). */
    public CertificateCallback finishTarget;

    public AdServiceDelegate(ServiceComponent service) {
        this.service = service;
    }

    public final void setListener(AdListenerCallbacks listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request; the listener hears onAdLoaded, or onError(0) (no detail) on failure. */
    public final void dispatch(LocationRecord record) {
        this.service.loader.load(record, this.service.adUnitId, new WrappedError(this.service.adLayoutParams),
                new AdLoadCallback<AdPayload>() {
                    @Override
                    public void onSuccess(AdPayload ad) {
                        loadedAd = ad;
                        AdListenerCallbacks l = listener;
                        if (l != null) {
                            try {
                                l.onAdLoaded();
                            } catch (RemoteException e) {
                                Log.w(TAG, "onAdLoaded failed", e);
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        AdListenerCallbacks l = listener;
                        if (l != null) {
                            try {
                                l.onError(0);
                            } catch (RemoteException e) {
                                Log.w(TAG, "onError failed", e);
                            }
                        }
                    }
                });
    }

    public final void start() {
        this.started = true;
    }

    public final void finish(CertificateCallback target) {
        this.finishTarget = target;
    }
}
