package app.ads2;

import android.os.RemoteException;

public final class StubCallback extends AdLoaderBuilderStub {
  public ResultCallback5 delegate;

  public StubCallback() {}

  @Override public AdLoader newAdLoader() throws RemoteException {
    return new StubAdLoader(this);
  }

  @Override public void setAdListener(AdsDefs.RequestConfig adsDefs) throws RemoteException { }

  @Override public void setMuteState(ParcelableFlags muteState) throws RemoteException { }

  @Override public void sendRequest(String string, IAdResponseCallback iAdResponseCallback,
                                    ClickHandler clickHandler) throws RemoteException { }

  @Override public void setCorrelationIdProvider(
      CorrelationIdProviderProxy correlationIdProviderProxy) throws RemoteException { }

  @Override public void setAdCallback(IAdCallback iAdCallback) throws RemoteException { }

  @Override public void setNativeAdCallback(NativeAdCallback3 nativeAdCallback3)
      throws RemoteException { }

  @Override public void setSessionCallback(SessionCallbackInterface sessionCallbackInterface)
      throws RemoteException { }

  @Override public void setParcelableInfo(ParcelableInfo parcelableInfo) throws RemoteException { }

  @Override public void setDelegate(ResultCallback5 delegate) throws RemoteException {
    this.delegate = delegate;
  }

    @Override
    public void setDelegateCallback(IDelegateCallback callback, AdLayoutParams params) throws RemoteException {

    }

    @Override
    public void setDisplayCallback(AdsDefs.ListenerHandle adsDefs) throws RemoteException {

    }

    @Override
    public void setServiceCallback(ServiceCallback serviceCallback) throws RemoteException {

    }
}
