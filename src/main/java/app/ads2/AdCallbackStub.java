/*
 * Declares the full set of adapter ad events as abstract hooks, so a subclass must answer every
 * one even when it only forwards them.
 */
package app.ads2;

import android.os.RemoteException;

/**
 * The events a mediation adapter reports about its ad (load, failure, open, click, close,
 * impression, app events, metadata, video). Subclasses pass them on.
 */
public abstract class AdCallbackStub {
    public abstract void onAdImpressionDone();

    public abstract void onAdMetadataLoaded(AdResponseInfo info);

    public abstract void onEvent(int event);

    public abstract void onCustomEvent(int event, String eventObj);

    public abstract void onValidation(AdView adView, String threads);

    public abstract void onAdStart();

    public abstract void onAdEnded();

    /**
     * This method, onAdFailedToLoadCode, onAdMetadataChanged and onDismiss are the only hooks
     * declared to throw RemoteException, so callers of these four must handle a failed binder
     * call.
     */
    public abstract void onAdDidLoad() throws RemoteException;

    public abstract void onAdFailedToLoad(AdError2 adError);

    public abstract void onAdFailedWithMessage(String errorMessage);

    public abstract void onAdFailedToLoadCode(int errorCode) throws RemoteException;

    public abstract void onAdOpened();

    public abstract void onAdLeftApplication();

    public abstract void onAdClosed();

    public abstract void onAdSuccess();

    public abstract void onAppEvent(String eventName, String eventData);

    public abstract void onAdImpression();

    public abstract void onVideoEnd();

    public abstract void onAdError(AdError2 adError);

    public abstract void onAdMetadataChanged(AdInfoService adInfo) throws RemoteException;

    public abstract void onDismiss() throws RemoteException;
}
