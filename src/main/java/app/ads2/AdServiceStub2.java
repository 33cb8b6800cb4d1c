/*
 * Serves a native ad over a binder interface by forwarding each call to one of two objects: the ad
 * core for state, listeners, clicks and media, and the asset store for text, images and ratings.
 * Calls that touch the core's state handler, its player callback or its current ad lock the core.
 * The video controller, advertiser, store, price and star-rating reads lock the asset store.
 * Resume, the bundle calls and the other getters take no lock here. The custom-click task is
 * handed to the core's executor rather than run inside the call.
 */
package app.ads2;

import android.os.Bundle;
import android.os.RemoteException;

import app.parse.FunctionArgs;
import app.dynamic.CertificateCallback;
import app.dynamic.ObjectWrapper;

import java.util.Collections;
import java.util.List;

public final class AdServiceStub2 extends NativeAdBinderStub {
  public final InternalNativeAd adCore;
  public final String adUnitId;
  public final UnifiedNativeAssets metadataStore;

  public AdServiceStub2(
      String adUnitId,
      InternalNativeAd adCore,
      UnifiedNativeAssets metadataStore) {
    this.adUnitId = adUnitId;
    this.adCore = adCore;
    this.metadataStore = metadataStore;
  }

  @Override
  public final String getMediationAdapterClassName() throws RemoteException {
    return adUnitId;
  }

  @Override
  public final void destroy() throws RemoteException {
    // Holding the core's monitor keeps destroy from interleaving with the other state-handler
    // calls in this class, which lock the same object.
    synchronized (adCore) {
      adCore.stateHandler.destroy();
    }
  }

  @Override
  public final boolean hasPendingClick() {
    synchronized (adCore) {
      return adCore.stateHandler.hasPendingClick();
    }
  }

  @Override
  public final void setMuteThisAdListener(IdentifierService listener) throws RemoteException {
    synchronized (adCore) {
      adCore.stateHandler.setIdentifierService(listener);
    }
  }

  @Override
  public final void setAdClickListener(RemoteCallback2 adListener) throws RemoteException {
    synchronized (adCore) {
      adCore.stateHandler.setClickHandler(adListener);
    }
  }

  @Override
  public final void pause() {
    synchronized (adCore) {
      adCore.stateHandler.pause();
    }
  }

  /**
   * Unlike pause, this takes no lock and calls the core's own resume rather than its state
   * handler.
   */
  @Override
  public final void resume() throws RemoteException {
    adCore.resume();
  }

  @Override
  public final void setUnconfirmedClickListener(
      UnconfirmedClickListener omidEventListener) throws RemoteException {
    synchronized (adCore) {
      adCore.stateHandler.setUnconfirmedClickListener(omidEventListener);
    }
  }

  @Override
  public final void setNativeListener(
      ResultCallbackInterface playerListener) throws RemoteException {
    // Stores the listener in the core's callback reference, replacing any listener set earlier.
    synchronized (adCore) {
      adCore.omidHelper.callbackRef.set(playerListener);
    }
  }

  /**
   * Needs an ad view first: with no current ad it only logs and queues nothing. Otherwise it
   * queues a CustomClickTask on the core's executor, flagged true when the holder is a
   * CustomAdViewHolder.
   */
  @Override
  public final void recordImpression() {
    synchronized (adCore) {
      AdRequestCallback adViewHolder = adCore.currentAd;
      if (adViewHolder == null) {
        FunctionArgs.log("Ad should be associated with an ad view before calling recordCustomClickGesture()");
      } else {
        boolean isCustomHolder = adViewHolder instanceof CustomAdViewHolder;
        adCore.executor.execute(new CustomClickTask(adCore, isCustomHolder));
      }
    }
  }

  @Override
  public final void reportTouchEvent(Bundle eventBundle) throws RemoteException {
    adCore.restoreState(eventBundle);
  }

  @Override
  public final void performClick(Bundle extraInfo) throws RemoteException {
    adCore.saveState(extraInfo);
  }

  /**
   * The answer is whatever tryRestoreState reports for the bundle; like the two bundle calls
   * above, it takes no lock.
   */
  @Override
  public final boolean shouldRecordImpression(Bundle eventBundle) throws RemoteException {
    return adCore.tryRestoreState(eventBundle);
  }

  @Override
  public final List<?> getImages() throws RemoteException {
    return metadataStore.getImageList();
  }

  /**
   * Several getters forward to store methods under other names: attribution info comes from
   * getVideoControllerRef, the icon from getVideoController and the media view from getLogo.
   */
  @Override
  public final AttributionInfo getAttributionInfo() throws RemoteException {
    return metadataStore.getVideoControllerRef();
  }

  @Override
  public final List<?> getAvailableAssets() throws RemoteException {
    // Returns an empty list unless isCustomClick() holds, so images are never returned without media
    // content.
    return isCustomClick() ? metadataStore.getImages() : Collections.emptyList();
  }

  /**
   * True only when the store has at least one image and non-null media content. For example, two
   * images with null media content give false, so getAvailableAssets returns an empty list.
   */
  @Override
  public final boolean isCustomClick() throws RemoteException {
    return !metadataStore.getImages().isEmpty() && metadataStore.getMediaContent() != null;
  }

  @Override
  public final VideoController getVideoController() throws RemoteException {
    // Reads the field under the store's monitor, as the advertiser, store, price and rating reads
    // below also do.
    synchronized (metadataStore) {
      return metadataStore.algorithmAdvertiserProvider;
    }
  }

  @Override
  public final NativeAdComponents getComponents() throws RemoteException {
    // Returns null while the NATIVE_ADS flag is off in the shared flags instance, so the core's
    // components stay hidden.
    if (!FlagsHolder.instance.flags.get(AdFlags.NATIVE_ADS)) {
      return null;
    }
    return adCore.adComponents;
  }

  @Override
  public final CertificateCallback getMediaContent() throws RemoteException {
    // Each call builds a new ObjectWrapper around the same core object.
    return new ObjectWrapper<>(adCore);
  }

  @Override
  public final IAdVideoController getMediaController() throws RemoteException {
    // Each call asks the core's session factory for its current value.
    return adCore.sessionFactory.get();
  }

  @Override
  public final IconDrawable getIcon() throws RemoteException {
    return metadataStore.getVideoController();
  }

  @Override
  public final CertificateCallback getMediaView() throws RemoteException {
    return metadataStore.getLogo();
  }

  @Override
  public final String getBody() throws RemoteException {
    return metadataStore.getBody();
  }

  @Override
  public final String getHeadline() throws RemoteException {
    return metadataStore.getHeadline();
  }

  @Override
  public final String getCallToAction() throws RemoteException {
    return metadataStore.getCallToAction();
  }

  @Override
  public final String getAdvertiser() throws RemoteException {
    // Text assets are looked up by string key in the store, here "advertiser", and likewise
    // "store" and "price" below.
    synchronized (metadataStore) {
      return metadataStore.getAsset("advertiser");
    }
  }

  @Override
  public final String getStore() throws RemoteException {
    synchronized (metadataStore) {
      return metadataStore.getAsset("store");
    }
  }

  @Override
  public final String getPrice() throws RemoteException {
    synchronized (metadataStore) {
      return metadataStore.getAsset("price");
    }
  }

  @Override
  public final double getStarRating() throws RemoteException {
    synchronized (metadataStore) {
      // The rating is read from the store's field directly rather than through an asset key
      // lookup.
      return metadataStore.starRating;
    }
  }

  @Override
  public final Bundle getExtras() throws RemoteException {
    return metadataStore.getExtras();
  }
}
