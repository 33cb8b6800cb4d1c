/*
 * Marshals each NativeAdViewDelegate call into a parcel, writing arguments in the order the stub
 * reads them, and sends it under the method's transaction code. Only getCallback waits on a reply
 * and reads a value back; the others send and return without reading anything.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

/** Client side of NativeAdViewDelegate: one transaction per method, codes as the stub reads them. */
public final class NativeAdViewDelegateProxy extends BinderProxy implements NativeAdViewDelegate {
    public NativeAdViewDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    @Override
    public final void attachCallback(String name, CertificateCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(name);
        // The name goes first and the callback second; swapping these writes would make the stub
        // read a string where it expects a binder.
        ParcelUtil.writeCallback(parcel, callback);
        transact(1, parcel);
    }

    @Override
    public final CertificateCallback getCallback(String name) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(name);
        // The reply holds one strong binder, which is converted to a CertificateCallback and read
        // before the reply is recycled.
        Parcel reply = transactAndRead(2, parcel);
        CertificateCallback callback = CertificateCallback.callbackStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return callback;
    }

    @Override
    public final void setCertificateCallback(CertificateCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeCallback(parcel, callback);
        transact(3, parcel);
    }

    @Override
    public final void destroy() throws RemoteException {
        // Sends only an empty request, so the code alone tells the stub to destroy.
        transact(4, obtainParcel());
    }

    @Override
    public final void setState(CertificateCallback view, int state) throws RemoteException {
        Parcel parcel = obtainParcel();
        // The view binder is written before the int state, in the stub's read order.
        ParcelUtil.writeCallback(parcel, view);
        parcel.writeInt(state);
        // Codes run from 1 to 9 in the interface's declaration order, so inserting a method means
        // renumbering both sides.
        transact(5, parcel);
    }

    @Override
    public final void attachListener(CertificateCallback listener) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeCallback(parcel, listener);
        transact(6, parcel);
    }

    @Override
    public final void removeCallback(CertificateCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeCallback(parcel, callback);
        transact(7, parcel);
    }

    @Override
    public final void setMediaContent(IAdVideoController mediaContent) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeCallback(parcel, mediaContent);
        transact(8, parcel);
    }

    @Override
    public final void setVideoCallback(CertificateCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeCallback(parcel, callback);
        transact(9, parcel);
    }
}
