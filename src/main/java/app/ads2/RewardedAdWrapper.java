package app.ads2;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

import app.dynamic.CertificateCallback;
import app.dynamic.ObjectWrapper;

/**
 * Exposes the assets of a native ad and forwards state calls to the ad itself.
 */
public final class RewardedAdWrapper extends NativeAppInstallAdStub {
  public final String adUnitId;
  public final InternalNativeAd listener;
  public final UnifiedNativeAssets innerAd;

  /**
   * Only references are stored. State calls go to listener, and asset reads go to innerAd.
   */
  public RewardedAdWrapper(String adUnitId, InternalNativeAd listener, UnifiedNativeAssets innerAd) {
    this.adUnitId = adUnitId;
    this.listener = listener;
    this.innerAd = innerAd;
  }

  @Override
  public final String getMediationAdapter() throws RemoteException {
    return this.adUnitId;
  }

  @Override
  public final CertificateCallback getDetails() throws RemoteException {
    // A new ObjectWrapper is created on every call, so each caller gets its own wrapper around the
    // same listener.
    return new ObjectWrapper<>(this.listener);
  }

  @Override
  public final String getBodyText() throws RemoteException {
    return this.innerAd.getCallToAction();
  }

  @Override
  public final Bundle getExtras() throws RemoteException {
    return this.innerAd.getExtras();
  }

  @Override
  public final void reportImpression(Bundle bundle) throws RemoteException {
    // The bundle is used to restore the listener's state, not to read assets.
    this.listener.restoreState(bundle);
  }

  @Override
  public final double getStarRating() throws RemoteException {
    UnifiedNativeAssets assets = this.innerAd;
    double starRating;
    // The read is taken under the assets' monitor, the lock this class uses for the star rating,
    // store, image and price. Writers that take the same lock are never seen half-done.
    synchronized (assets) {
      starRating = assets.starRating;
    }
    return starRating;
  }

  @Override
  public final String getAdapterName() throws RemoteException {
    return this.innerAd.getHeadline();
  }

  @Override
  public final String getResponseId() throws RemoteException {
    UnifiedNativeAssets assets = this.innerAd;
    String store;
    synchronized (assets) {
      store = assets.getAsset("store");
    }
    return store;
  }

  @Override
  public final IconDrawable getResponseInfo() throws RemoteException {
    UnifiedNativeAssets assets = this.innerAd;
    IconDrawable image;
    synchronized (assets) {
      image = assets.image;
    }
    return image;
  }

  @Override
  public final List<?> getImages() throws RemoteException {
    return this.innerAd.getImageList();
  }

  @Override
  public final void setSettings(Bundle bundle) throws RemoteException {
    // Saves the listener's state into the caller's bundle.
    this.listener.saveState(bundle);
  }

  @Override
  public final String getVersion() throws RemoteException {
    return this.innerAd.getBody();
  }

  @Override
  public final AdVideoController getVideoBase() throws RemoteException {
    return this.innerAd.getVideoBase();
  }

  @Override
  public final AttributionInfo getVideoController() throws RemoteException {
    return this.innerAd.getVideoControllerRef();
  }

  @Override
  public final String getPrice() throws RemoteException {
    UnifiedNativeAssets assets = this.innerAd;
    String price;
    synchronized (assets) {
      price = assets.getAsset("price");
    }
    return price;
  }

  @Override
  public final void destroy() throws RemoteException {
    // Only the listener is destroyed. innerAd is left untouched.
    this.listener.destroy();
  }

  @Override
  public final CertificateCallback getIcon() throws RemoteException {
    return this.innerAd.getLogo();
  }

  @Override
  public final boolean shouldShow(Bundle bundle) throws RemoteException {
    // The result comes from the listener's restore attempt, not from the assets.
    return this.listener.tryRestoreState(bundle);
  }
}
