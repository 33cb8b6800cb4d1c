/*
 * Answers native content ad transactions by forwarding each call. Asset reads go to innerAd, state
 * and lifecycle calls go to listener, and the template id is the ad unit id given at construction.
 * All three fields are fixed at construction.
 */
package app.ads2;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

import app.dynamic.CertificateCallback;
import app.dynamic.ObjectWrapper;

/**
 * The native content ad handed over the binder: assets are read from innerAd, state calls go to
 * the internal ad. The stub's method names are the decompiler's; each does what the app install
 * sibling (RewardedAdWrapper) does for the matching transaction (content codes 2-7 as there,
 * code 8 the advertiser, codes 9-17 as the app install codes 11-19).
 */
public final class NativeAdListener extends NativeContentAdStub {
    public final String adUnitId;
    public final InternalNativeAd listener;
    public final UnifiedNativeAssets innerAd;

    public NativeAdListener(String adUnitId, InternalNativeAd listener, UnifiedNativeAssets innerAd) {
        this.adUnitId = adUnitId;
        this.listener = listener;
        this.innerAd = innerAd;
    }

    @Override
    public final CertificateCallback getWrappedImage() throws RemoteException {
        // Wraps the internal ad itself, so the other side of the binder receives it as an opaque
        // object.
        return new ObjectWrapper<>(this.listener);
    }

    @Override
    public final String getBody() throws RemoteException {
        return this.innerAd.getHeadline();
    }

    @Override
    public final List getImages() throws RemoteException {
        return this.innerAd.getImageList();
    }

    @Override
    public final String getHeadline() throws RemoteException {
        return this.innerAd.getBody();
    }

    @Override
    public final IconDrawable getIcon() throws RemoteException {
        // Reads deferredAdInfo under the assets object's own monitor, so the read sees the value
        // set by any writer that also locks on that object.
        UnifiedNativeAssets assets = this.innerAd;
        synchronized (assets) {
            return assets.deferredAdInfo;
        }
    }

    @Override
    public final String getPrice() throws RemoteException {
        return this.innerAd.getCallToAction();
    }

    @Override
    public final String getAdvertiser() throws RemoteException {
        // The assets have no getter for the advertiser, so it is fetched by the asset name
        // "advertiser".
        return this.innerAd.getAsset("advertiser");
    }

    @Override
    public final Bundle getExtras() throws RemoteException {
        // The extras come from the assets on each call and are not cached here.
        return this.innerAd.getExtras();
    }

    @Override
    public final void recordImpression() throws RemoteException {
        this.listener.destroy();
    }

    @Override
    public final VideoController getNativeCallbacks() throws RemoteException {
        return this.innerAd.getMediaContent();
    }

    @Override
    public final void setCustomClickData(Bundle bundle) throws RemoteException {
        this.listener.saveState(bundle);
    }

    @Override
    public final boolean performAction(Bundle bundle) throws RemoteException {
        // Returns the internal ad's result unchanged, so the caller's boolean comes straight from
        // tryRestoreState.
        return this.listener.tryRestoreState(bundle);
    }

    @Override
    public final void setAdMetadata(Bundle bundle) throws RemoteException {
        this.listener.restoreState(bundle);
    }

    @Override
    public final AttributionInfo getVideoController() throws RemoteException {
        return this.innerAd.getVideoControllerRef();
    }

    @Override
    public final CertificateCallback getDrawableWrapper() throws RemoteException {
        return this.innerAd.getLogo();
    }

    @Override
    public final String getCustomTemplateId() throws RemoteException {
        // Returns the ad unit id passed to the constructor; this value is never read from innerAd.
        return this.adUnitId;
    }
}
