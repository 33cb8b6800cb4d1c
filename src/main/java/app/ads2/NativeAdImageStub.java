/*
 * Binder stub that serves a native ad image's drawable, URI, scale, width and height to remote
 * callers under the INativeAdImage descriptor, and gives the same values to local callers through
 * the IconDrawable getters. asInterface turns a binder into an IconDrawable, using the local
 * object when one is registered in this process and a NativeAdImageProxy otherwise.
 */
package app.ads2;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;
import app.dynamic.ObjectWrapper;

public final class NativeAdImageStub extends AbstractStub implements IconDrawable {
    public final Drawable drawable;
    public final double scale;
    public final int width;
    public final int height;
    public final Uri uri;

    public NativeAdImageStub(Drawable drawable, Uri uri, double scale, int width, int height) {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }

    /**
     * A null binder yields null.
     */
    public static IconDrawable asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
        return queryLocalInterface instanceof IconDrawable ? (IconDrawable) queryLocalInterface : new NativeAdImageProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) {
        CertificateCallback wrapAppEvent;
        if (i == 1) {
            Drawable drawable = this.drawable;
            wrapAppEvent = new ObjectWrapper<>(drawable);
            parcel2.writeNoException();
            ParcelUtil.writeCallback(parcel2, wrapAppEvent);
        } else if (i == 2) {
            Uri uri = this.uri;
            parcel2.writeNoException();
            ParcelUtil.writeUri(parcel2, uri);
        } else if (i == 3) {
            double d = this.scale;
            parcel2.writeNoException();
            parcel2.writeDouble(d);
        } else if (i == 4) {
            int width = this.width;
            parcel2.writeNoException();
            parcel2.writeInt(width);
        } else if (i != 5) {
            return false;
        } else {
            int height = this.height;
            parcel2.writeNoException();
            parcel2.writeInt(height);
        }
        return true;
    }

    @Override
    public final CertificateCallback getDrawable() throws RemoteException {
        Drawable drawable = this.drawable;
        return new ObjectWrapper<>(drawable);
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final double getScale() {
        return scale;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final Uri getUri() throws RemoteException {
        return uri;
    }
}
