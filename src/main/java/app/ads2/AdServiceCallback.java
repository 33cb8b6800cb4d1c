/*
 * Binder-side callback that forwards ad load outcomes from a remote service to the listener of an
 * adapter/listener pair.
 */
package app.ads2;

import android.os.RemoteException;

public final class AdServiceCallback extends AdServiceStub {
  public final RtbAdRequester owner;
  public final AdapterListenerPair<AdRequestService, DelegatingAdCallback>
      listener;

  public AdServiceCallback(
      RtbAdRequester owner,
      AdapterListenerPair listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onNativeAdLoaded(RemoteCallbacks binder) throws RemoteException {
    // The binder is stored on the owner before onEnd fires, so the listener can already reach it.
    owner.adRequest = binder;
    listener.listener.onEnd();
  }

  @Override
  public void onAdLoadFailed(AdError2 error) throws RemoteException {
    listener.listener.onFail(error);
  }

  @Override
  public void onAdapterError(String code) throws RemoteException {
    listener.listener.onErrorCode(0, code);
  }
}
