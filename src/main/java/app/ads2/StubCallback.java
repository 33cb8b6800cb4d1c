/*
 * Ad loader builder whose setters accept and discard everything except the ad listener, which it
 * stores. Build returns a new StubAdLoader given this builder, so the loader can reach that stored
 * listener. Calling build before setAdListener leaves the delegate null.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import app.formats.AdSizeConfig;
import app.formats.ContentInfo;

public final class StubCallback extends AdLoaderBuilderStub {
  /**
   * Null until setAdListener runs; a later call replaces the earlier listener.
   */
  public ResultCallback5 delegate;

  public StubCallback() {}

  /**
   * Creates a new loader on each call. All of them share this builder and therefore its current
   * delegate.
   */
  @Override public RemoteAdLoader build() throws RemoteException {
    return new StubAdLoader(this);
  }

  @Override public void setContentInfo(ContentInfo adsDefs) throws RemoteException { }

  @Override public void setMuteState(ParcelableFlags muteState) throws RemoteException { }

  @Override public void addCustomTemplateAd(String string, IAdResponseCallback iAdResponseCallback,
                                    IInterface clickHandler) throws RemoteException { }

  @Override public void setCorrelationIdProvider(
      CorrelationIdProviderProxy correlationIdProviderProxy) throws RemoteException { }

  @Override public void setContentAdLoadedListener(IAdCallback iAdCallback) throws RemoteException { }

  @Override public void setAppEventListener(NativeAdCallback3 nativeAdCallback3)
      throws RemoteException { }

  @Override public void setInstreamAdLoadCallback(SessionCallbackInterface sessionCallbackInterface)
      throws RemoteException { }

  @Override public void setInfo(ParcelableInfo parcelableInfo) throws RemoteException { }

  @Override public void setAdListener(ResultCallback5 delegate) throws RemoteException {
    this.delegate = delegate;
  }

    @Override
    public void setPublisherAdViewListener(IDelegateCallback callback, AdLayoutParams params) throws RemoteException {

    }

    @Override
    public void setAdSizeConfig(AdSizeConfig adsDefs) throws RemoteException {

    }

    @Override
    public void setUnifiedNativeAdLoadedListener(ServiceCallback serviceCallback) throws RemoteException {

    }
}
