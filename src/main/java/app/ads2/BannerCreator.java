/*
 * Creates a banner ad from one context, size, ad unit id and set of request parameters, in one of
 * three ways. The ad can come from a remote loader service, from the local factory's loader, or be
 * a no-op view returned after a context check.
 */
package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

public final class BannerCreator extends AdCreator {

  public final AdManager adFactory;
  public final Context context;
  public final AdLayoutParams adSize;
  public final String adUnitId;
  public final AdServiceInterface requestParams;

  public BannerCreator(
      AdManager adFactory,
      Context context,
      AdLayoutParams adSize,
      String adUnitId,
      AdServiceInterface requestParams) {
    this.adFactory = adFactory;
    this.context = context;
    this.adSize = adSize;
    this.adUnitId = adUnitId;
    this.requestParams = requestParams;
  }

  @Override
  public final Object createFromService(AdLoaderService adLoaderService) throws RemoteException {
    // Calls the service's rewarded loader creator with a wrapped context, the banner's size, the
    // ad unit id, the request parameters and a fixed integer.
    return adLoaderService.createRewardedLoader(
        new ObjectWrapper<>(this.context),
        this.adSize,
        this.adUnitId,
        this.requestParams,
        210890000);
  }

  @Override
  public final Object createLocal() throws RemoteException {
    return this.adFactory.loader
        .createAd(this.context, this.adSize, this.adUnitId, this.requestParams, 1);
  }

  @Override
  public final Object createFallback() {
    // The context is checked with the "banner" label before a view that does nothing is returned.
    AdManager.checkContext(this.context, "banner");
    return new NoopAdView();
  }
}
