package app.ads2;

import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

public final class NoOpAdCallback extends NativeAdViewDelegateStub {

  @Override
  public final void recordClick(ObjectWrapper object) throws RemoteException {
  }

  @Override
  public final void setState(ObjectWrapper object, int state) {
  }

  @Override
  public final void onRender(ObjectWrapper object) {
  }

  @Override
  public final synchronized void onRelease(ObjectWrapper object) {
  }

  @Override
  public final void onInit() throws RemoteException {
  }

  @Override
  public final ObjectWrapper getView(String string) throws RemoteException {
    return null;
  }

  @Override
  public final void onAttach(ObjectWrapper object) {
  }

  @Override
  public final void onEvent(IAdVideoController element) {
  }

  @Override
  public final void onNotify(String str, ObjectWrapper object) throws RemoteException {
  }
}
