package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

/**
 * The native ad view's delegate across the binder
 * (com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate); the methods are
 * those that NativeAdViewDelegateStub dispatches, in its transaction order.
 */
public interface NativeAdViewDelegate extends IInterface {
    void attachCallback(String name, CertificateCallback callback) throws RemoteException;

    CertificateCallback getCallback(String name) throws RemoteException;

    void setCertificateCallback(CertificateCallback callback) throws RemoteException;

    void destroy() throws RemoteException;

    /** Code 5; the stub reads its arguments but, as every implementation does nothing, calls none. */
    void setState(CertificateCallback view, int state) throws RemoteException;

    void attachListener(CertificateCallback listener) throws RemoteException;

    void removeCallback(CertificateCallback callback) throws RemoteException;

    void setMediaContent(IAdVideoController mediaContent) throws RemoteException;

    void setVideoCallback(CertificateCallback callback) throws RemoteException;
}
