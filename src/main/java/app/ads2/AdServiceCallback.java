package app.ads2;

import android.os.RemoteException;

public final class AdServiceCallback extends AdServiceStub {
  public final AdServiceOwner owner;
  public final AdapterListenerPair<AdRequestService, DelegatingAdCallback>
      listener;

  public AdServiceCallback(
      AdServiceOwner owner,
      AdapterListenerPair listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void attach(RemoteCallbacks binder) throws RemoteException {
    owner.binder = binder;
    listener.listener.onEnd();
  }

  @Override
  public void onFailure(AdError2 error) throws RemoteException {
    listener.listener.onFail(error);
  }

  @Override
  public void onWarning(String code) throws RemoteException {
    listener.listener.onErrorCode(0, code);
  }
}
