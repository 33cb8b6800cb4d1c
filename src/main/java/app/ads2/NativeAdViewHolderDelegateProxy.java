/*
 * Sends each holder-delegate event to the remote side under its own code. Register and notify
 * carry the wrapped object written with writeStrongInterface, unregister carries nothing, and none
 * of them reads a reply.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

/**
 * Client proxy for the native ad view holder delegate, with the codes that
 * NativeAdViewHolderDelegateStub answers: notify 1, unregister 2, register 3.
 */
public final class NativeAdViewHolderDelegateProxy extends ParcelTransport implements RemoteService {
    public NativeAdViewHolderDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegate");
    }

    @Override
    public final void onNotify(CertificateCallback certificateCallback) throws RemoteException {
        Parcel data = obtainParcel();
        // Uses writeStrongInterface rather than writeCallback, so the stub must read this argument
        // back as a strong binder.
        ParcelUtil.writeStrongInterface(data, certificateCallback);
        transact(1, data);
    }

    @Override
    public final void onUnregister() throws RemoteException {
        transact(2, obtainParcel());
    }

    @Override
    public final void onRegister(CertificateCallback certificateCallback) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeStrongInterface(data, certificateCallback);
        transact(3, data);
    }
}
