/*
 * Binder-style service interface whose methods each take a CertificateCallback as their first
 * argument, can throw RemoteException, and return a separate remote service object for one kind of
 * ad or session. Most creators also take an AdServiceInterface and an int version. The banner,
 * interstitial and rewarded creators add AdLayoutParams and a name. Callers get the returned
 * objects through this interface and then talk to them directly.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

public interface AdLoaderService extends IInterface {
  SessionService getSession(CertificateCallback wrapper) throws RemoteException;
  
  /**
   * The only method here that also takes a ResultCallback, so results can be reported back through
   * that callback as well as through the returned object.
   */
  IAdCallback2 createNativeAd(CertificateCallback wrapper, AdServiceInterface adServiceInterface, int version, ResultCallback callback) throws RemoteException;
  
  ICacheService createAppOpenAd(CertificateCallback wrapper, AdServiceInterface adServiceInterface, int version) throws RemoteException;
  
  MediationService createMediationAd(CertificateCallback wrapper, AdServiceInterface adServiceInterface, int version) throws RemoteException;
  
  /**
   * createRewardedLoader, createInterstitialAd and createInterstitialLoader share this exact
   * parameter list and return type, so only the method name tells them apart.
   */
  IAdCallback3 createRewardedLoader(CertificateCallback wrapper, AdLayoutParams request, String name, AdServiceInterface adServiceInterface, int version) throws RemoteException;
  
  VideoAdService createVideoAd(CertificateCallback wrapper, AdServiceInterface adServiceInterface, int version) throws RemoteException;
  
  /**
   * Takes three CertificateCallback values and, unlike the ad creators, no AdServiceInterface or
   * version.
   */
  RemoteService createMeasurementSession(CertificateCallback first, CertificateCallback second, CertificateCallback third) throws RemoteException;
  
  IAdCallback3 createInterstitialAd(CertificateCallback wrapper, AdLayoutParams request, String name, AdServiceInterface adServiceInterface, int version) throws RemoteException;
  
  /**
   * Unlike the interstitial and rewarded variants, takes no AdServiceInterface, only the layout,
   * name and version.
   */
  IAdCallback3 createBannerAd(CertificateCallback wrapper, AdLayoutParams request, String name, int version) throws RemoteException;
  
  SettingsService getVersion(CertificateCallback wrapper, int version) throws RemoteException;
  
  RemoteAdService2 createSearchAd(CertificateCallback wrapper, String name, AdServiceInterface adServiceInterface, int version) throws RemoteException;
  
  IAdCallback3 createInterstitialLoader(CertificateCallback wrapper, AdLayoutParams request, String name, AdServiceInterface adServiceInterface, int version) throws RemoteException;
  
  NativeLoaderService createNativeLoader(CertificateCallback wrapper, String name, AdServiceInterface adServiceInterface, int version) throws RemoteException;
  
  /**
   * Takes two CertificateCallback values and no version.
   */
  BoundService bindService(CertificateCallback first, CertificateCallback second) throws RemoteException;

  OfflineUtils newOfflineUtils(CertificateCallback wrapper, AdServiceInterface adServiceInterface, int version) throws RemoteException;
}
