/*
 * Declares the calls a remote mediation adapter answers. These cover loading banner, interstitial,
 * native, rewarded and app-open ads, its lifecycle (initialize, pause, resume, destroy), showing
 * and readiness, and queries for its view, info bundles and version data. Every method declares
 * RemoteException because the adapter sits behind a binder, so any call can fail in transit.
 * Contexts and views are passed wrapped as CertificateCallback, requests as LocationRecord, and
 * sizes as AdLayoutParams.
 */
package app.ads2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import app.dynamic.CertificateCallback;

/**
 * A mediation adapter as the adapter creator hands it out (IMediationAdapter, transaction 1 of
 * AdapterCreatorStub); MediationAdapterStub is its receiving side, with the transaction codes of
 * these calls.
 */
public interface AdSessionHolder extends IInterface {
    /**
     * The banner, native and loadAdWithCallback loads take an AdLayoutParams size; the
     * interstitial, rewarded and app-open loads do not.
     */
    void loadBannerAd(CertificateCallback context, AdLayoutParams adSize, LocationRecord request, String serverParameters, AdCallback listener) throws RemoteException;

    CertificateCallback getAdapterView() throws RemoteException;

    void loadInterstitialAd(CertificateCallback context, LocationRecord request, String serverParameters, AdCallback listener) throws RemoteException;

    void initialize() throws RemoteException;

    void destroy() throws RemoteException;

    void loadNativeAd(CertificateCallback context, AdLayoutParams adSize, LocationRecord request, String serverParameters, String extra, AdCallback listener) throws RemoteException;

    void loadRewardedAd(CertificateCallback context, LocationRecord request, String serverParameters, String extra, AdCallback listener) throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    /**
     * Unlike the other loads, this one takes a user id and a MediationRewardedAdListener instead
     * of an AdCallback, and puts serverParameters last.
     */
    void loadAdWithParams(CertificateCallback context, LocationRecord request, String userId, MediationRewardedAdListener listener, String serverParameters) throws RemoteException;

    void setLocationInfo(LocationRecord request, String serverParameters) throws RemoteException;

    void showAd() throws RemoteException;

    boolean isReady() throws RemoteException;

    /**
     * Takes the same leading arguments as loadRewardedAd, plus ParcelableFlags options and a list
     * of names.
     */
    void loadAdWithExtras(CertificateCallback context, LocationRecord request, String serverParameters, String extra, AdCallback listener, ParcelableFlags options, List<String> names) throws RemoteException;

    /**
     * Three parallel queries each return a Bundle, one for each of the banner, interstitial and
     * rewarded formats named.
     */
    Bundle getBannerInfo() throws RemoteException;

    Bundle getInterstitialInfo() throws RemoteException;

    Bundle getRewardedInfo() throws RemoteException;

    void setLocationExtras(LocationRecord request, String serverParameters, String extra) throws RemoteException;

    void setCertificate(CertificateCallback context) throws RemoteException;

    void setAdSignals(CertificateCallback context, MediationRewardedAdListener listener, List<String> names) throws RemoteException;

    VersionInfoSource getVersionInfo() throws RemoteException;

    void setRequestBundle(boolean enabled) throws RemoteException;

    SdkInfoSource getSdkInfo() throws RemoteException;

    RemoteCallbacks getAdapterInfo() throws RemoteException;

    void loadAppOpenAd(CertificateCallback context, LocationRecord request, String serverParameters, AdCallback listener) throws RemoteException;

    void setBannerCallback(CertificateCallback context) throws RemoteException;

    void setRenderInfo(CertificateCallback context, InitializationCallback callback, List<StringBundleParcelable> configs) throws RemoteException;

    void loadAdForSignals(CertificateCallback context, LocationRecord request, String serverParameters, AdCallback listener) throws RemoteException;

    /**
     * getAdSize and getSignalInfo both return StubInfo, so callers can tell their results apart
     * only by which call they made.
     */
    StubInfo getAdSize() throws RemoteException;

    StubInfo getSignalInfo() throws RemoteException;

    void loadAdWithCallback(CertificateCallback context, AdLayoutParams adSize, LocationRecord request, String serverParameters, String extra, AdCallback listener) throws RemoteException;

    IStatusProvider getNativeAdInfo() throws RemoteException;

    void setAdListener(CertificateCallback context) throws RemoteException;
}
