/*
 * Each getter obtains a fresh request parcel, transacts it under its own code and reads exactly
 * one value from the reply. The reply is recycled before the getter returns, so the value must be
 * read first.
 */
package app.ads2;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

/**
 * Client proxy for a native ad image: codes 1 to 5 read the wrapped drawable, the uri, the scale,
 * the width and the height (the codes that NativeAdImageStub answers).
 */
public final class NativeAdImageProxy extends ParcelTransport implements IconDrawable {
    public NativeAdImageProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.INativeAdImage");
    }

    @Override
    public final CertificateCallback getDrawable() throws RemoteException {
        Parcel reply = transactAndRead(1, obtainParcel());
        CertificateCallback drawable = CertificateCallback.callbackStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return drawable;
    }

    @Override
    public final Uri getUri() throws RemoteException {
        Parcel reply = transactAndRead(2, obtainParcel());
        // The Uri is read with Uri.CREATOR through ParcelUtil, so the stub must write it as a
        // parcelable in the matching form.
        Uri uri = ParcelUtil.readParcelable(reply, Uri.CREATOR);
        reply.recycle();
        return uri;
    }

    @Override
    public final double getScale() throws RemoteException {
        Parcel reply = transactAndRead(3, obtainParcel());
        double scale = reply.readDouble();
        reply.recycle();
        return scale;
    }

    @Override
    public final int getWidth() throws RemoteException {
        Parcel reply = transactAndRead(4, obtainParcel());
        // The codes are positional: because width and height are both plain ints, a stub that
        // swapped codes 4 and 5 would return each in the other's place without any error.
        int width = reply.readInt();
        reply.recycle();
        return width;
    }

    @Override
    public final int getHeight() throws RemoteException {
        Parcel reply = transactAndRead(5, obtainParcel());
        int height = reply.readInt();
        reply.recycle();
        return height;
    }
}
