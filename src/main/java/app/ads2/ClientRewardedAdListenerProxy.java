/*
 * Turns rewarded-ad listener callbacks into binder transactions. Each method takes a parcel from
 * ParcelTransport, writes the callback first, then any extra argument, and transacts with a fixed
 * code. The receiver must use the same codes and the same read order.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

/** Proxy class for MediationRewardedVideoAdListener. */
public final class ClientRewardedAdListenerProxy extends ParcelTransport implements
        MediationRewardedAdListener {

    public ClientRewardedAdListenerProxy(IBinder remote) {
        // This descriptor names the remote interface and must match the one the receiving stub
        // checks.
        super(remote, "com.google.android.gms.ads.internal.reward.mediation.client"
                + ".IMediationRewardedVideoAdListener");
    }

    @Override
    public void onAdOpened(CertificateCallback callback) throws RemoteException {
        // Codes are fixed per event, not numbered in method order: loaded 1, failed to load 3,
        // opened 4, video started 5, closed 6, rewarded 7, video completed 8, failed to show 9,
        // left application 11.
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeCallback(obtainParcel, callback);
        transact(4, obtainParcel);
    }

    @Override
    public void onAdLeftApplication(CertificateCallback callback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeCallback(obtainParcel, callback);
        transact(11, obtainParcel);
    }

    @Override
    public void onAdLoaded(CertificateCallback callback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeCallback(obtainParcel, callback);
        transact(1, obtainParcel);
    }

    @Override
    public void onAdFailedToLoad(CertificateCallback callback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeCallback(obtainParcel, callback);
        transact(3, obtainParcel);
    }

    @Override
    public void onRewarded(CertificateCallback callback, AdResponseInfo responseInfo)
            throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeCallback(obtainParcel, callback);
        // The response info goes after the callback, so the receiver has to read them in that
        // order.
        ParcelUtil.writeParcelable(obtainParcel, responseInfo);
        transact(7, obtainParcel);
    }

    @Override
    public void onVideoCompleted(CertificateCallback callback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeCallback(obtainParcel, callback);
        transact(8, obtainParcel);
    }

    @Override
    public void onVideoStarted(CertificateCallback callback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeCallback(obtainParcel, callback);
        transact(5, obtainParcel);
    }

    @Override
    public void onAdClosed(CertificateCallback callback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeCallback(obtainParcel, callback);
        transact(6, obtainParcel);
    }

    @Override
    public void onAdFailedToShow(CertificateCallback callback, int errorCode)
            throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeCallback(obtainParcel, callback);
        // The error code follows the callback as a plain int.
        obtainParcel.writeInt(errorCode);
        transact(9, obtainParcel);
    }

    @Override
    public void onRewardFailed(CertificateCallback callback, int errorCode)
            throws RemoteException {
        throw null;
    }

    @Override
    public void onAdImpression(CertificateCallback callback) throws RemoteException {
        throw null;
    }
}
