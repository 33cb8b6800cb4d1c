/*
 * Satisfies the NativeAdViewDelegateStub contract while doing nothing. Every override has an empty
 * body except getCallback, which returns null for any name. No method keeps state or throws, so
 * calls can come in any order and repeat without effect, including the synchronized
 * removeCallback.
 */
package app.ads2;

import android.os.RemoteException;

import app.dynamic.CertificateCallback;

public final class NoOpAdCallback extends NativeAdViewDelegateStub {

  @Override
  public final void setCertificateCallback(CertificateCallback object) throws RemoteException {
  }

  @Override
  public final void setState(CertificateCallback object, int state) {
  }

  @Override
  public final void attachListener(CertificateCallback object) {
  }

  @Override
  public final synchronized void removeCallback(CertificateCallback object) {
  }

  @Override
  public final void destroy() throws RemoteException {
  }

  @Override
  public final CertificateCallback getCallback(String string) throws RemoteException {
    return null;
  }

  @Override
  public final void setVideoCallback(CertificateCallback object) {
  }

  @Override
  public final void setMediaContent(IAdVideoController element) {
  }

  @Override
  public final void attachCallback(String str, CertificateCallback object) throws RemoteException {
  }
}
