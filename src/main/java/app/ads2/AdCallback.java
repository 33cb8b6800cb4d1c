/*
 * Declares the callback and control operations exchanged with an ad over Android's Binder
 * interface; every method can throw RemoteException, which a caller gets when the remote side
 * fails or its process has died.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Extending IInterface means each implementation must also supply asBinder(), so any implementer
 * can be handed over as a Binder-backed object.
 */
public interface AdCallback extends IInterface {
    void onAdImpression(AdView ad, String error) throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdClicked(AdResponseInfo partial) throws RemoteException;

    void cancelAd() throws RemoteException;

    void refreshAd() throws RemoteException;

    void setAdState(int adWidth) throws RemoteException;

    void onAdLoaded(AdError2 info) throws RemoteException;

    void loadAd() throws RemoteException;

    void setErrorCode(int errorCode) throws RemoteException;

    void onAdError(int errorCode, String errorMessage) throws RemoteException;

    void onAdOpened() throws RemoteException;

    void resumeAd() throws RemoteException;

    void destroyAd() throws RemoteException;

    void showAd() throws RemoteException;

    void setAdUnitId(String adUnitId) throws RemoteException;

    void onAdLeftApplication() throws RemoteException;

    void pauseAd() throws RemoteException;

    void onAdRewarded(AdError2 rewardedItem) throws RemoteException;

    void setAdParams(String key, String value) throws RemoteException;

    void onAdMetadata(AdInfoService metaInfo) throws RemoteException;

    void isAdReady() throws RemoteException;
}
