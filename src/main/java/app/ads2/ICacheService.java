/*
 * Binder interface to a remote cache service; every call may throw RemoteException. Requests are
 * identified by a CertificateCallback. cancelRequest and releaseRequest take only that callback.
 * The prefetch methods also take a URI list and a RequestCallback, and requestResource reports
 * through a ResourceListener.
 */
package app.ads2;

import adcore.RequestCallback;
import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

import java.util.List;

public interface ICacheService extends IInterface {
    void cancelRequest(CertificateCallback certificateCallback) throws RemoteException;

    void notifyEvent(CacheEvent cacheEvent) throws RemoteException;

    void prefetchUris(List<Uri> list, CertificateCallback certificateCallback, RequestCallback requestCallback) throws RemoteException;

    void prefetchUrisLazy(List<Uri> list, CertificateCallback certificateCallback, RequestCallback requestCallback) throws RemoteException;

    void releaseRequest(CertificateCallback certificateCallback) throws RemoteException;

    void requestResource(CertificateCallback certificateCallback, ResourceRequest resourceRequest, ResourceListener resourceListener) throws RemoteException;
}
