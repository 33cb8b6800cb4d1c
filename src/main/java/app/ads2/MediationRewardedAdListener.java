/*
 * Callback interface for a rewarded ad's life: load, show, video start and completion, reward,
 * impression and close. Because it extends IInterface, an implementation can stand behind a
 * binder.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

/** The remote listener of a mediated rewarded video ad; each call names the adapter that sends it. */
public interface MediationRewardedAdListener extends IInterface {
    void onAdOpened(CertificateCallback callback) throws RemoteException;

    void onAdLeftApplication(CertificateCallback callback) throws RemoteException;

    void onAdLoaded(CertificateCallback callback) throws RemoteException;

    void onAdFailedToLoad(CertificateCallback callback) throws RemoteException;

    /**
     * Carries the reward details as an AdResponseInfo together with the adapter.
     */
    void onRewarded(CertificateCallback callback, AdResponseInfo responseInfo) throws RemoteException;

    void onVideoCompleted(CertificateCallback callback) throws RemoteException;

    void onVideoStarted(CertificateCallback callback) throws RemoteException;

    void onAdClosed(CertificateCallback callback) throws RemoteException;

    /**
     * Passes an int error code together with the adapter that failed to show.
     */
    void onAdFailedToShow(CertificateCallback callback, int errorCode) throws RemoteException;

    void onRewardFailed(CertificateCallback callback, int errorCode) throws RemoteException;

    void onAdImpression(CertificateCallback callback) throws RemoteException;
}
