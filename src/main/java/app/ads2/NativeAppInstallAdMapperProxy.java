/*
 * Client-side binder proxy for the remote native app install ad mapper. Each getter sends an
 * argument-free transaction with a fixed code and decodes the reply. Binder results are wrapped as
 * local interfaces, the extras come back as a Bundle, and view-like results go through
 * ViewUtils.unwrap. The transaction codes must match the ones the remote side dispatches on.
 */
package app.ads2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import app.dynamic.CertificateCallback;
import app.util.ViewUtils;

public final class NativeAppInstallAdMapperProxy extends BinderProxy implements IInterface {

    public final CertificateCallback getMediaView() throws RemoteException {
        Parcel data = obtainParcel();
        // Reply handling for code 21 is left entirely to ViewUtils.unwrap.
        return ViewUtils.unwrap(transactAndRead(
                /* code= */ 21, data));
    }

    public final VideoController getVideoController() throws RemoteException {
        Parcel parcel = transactAndRead(
                /* code= */ 17, obtainParcel());
        // The returned strong binder is wrapped as a VideoController before the reply parcel is
        // recycled.
        VideoController videoController = VideoControllerStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return videoController;
    }

    public final CertificateCallback getAdChoicesContent() throws RemoteException {
        Parcel data = obtainParcel();
        // Uses code 18, with the reply passed straight to ViewUtils.unwrap.
        return ViewUtils.unwrap(transactAndRead(
                /* code= */ 18, data));
    }

    public final AttributionInfo getMediaContent() throws RemoteException {
        Parcel parcel = transactAndRead(
                /* code= */ 19, obtainParcel());
        // Code 19's reply carries a binder that is wrapped as AttributionInfo.
        AttributionInfo mediaContent = AttributionInfoStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return mediaContent;
    }

    public final IconDrawable getIcon() throws RemoteException {
        Parcel parcel = transactAndRead(
                /* code= */ 5, obtainParcel());
        // The icon arrives as a binder and is wrapped through the native ad image stub.
        IconDrawable icon = NativeAdImageStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return icon;
    }

    public final CertificateCallback getAdViewWrapper() throws RemoteException {
        Parcel data = obtainParcel();
        // Code 20 shares the unwrap path used for the media view and AdChoices content.
        return ViewUtils.unwrap(transactAndRead(
                /* code= */ 20, data));
    }

    public final Bundle getExtras() throws RemoteException {
        Parcel parcel = transactAndRead(
                /* code= */ 15, obtainParcel());
        // The Bundle is read with the platform Bundle.CREATOR before the parcel is recycled.
        Bundle bundle = ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
        parcel.recycle();
        return bundle;
    }

    public NativeAppInstallAdMapperProxy(IBinder iBinder) {
        // The descriptor names the remote interface this proxy talks to.
        super(
                iBinder,
                "com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper");
    }

}
