package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

/** Binder interface of a service that creates ads in another process. */
public interface AdCreatorService extends IInterface {
    IAdCallback3 loadInterstitial(CertificateCallback context, AdLayoutParams size, String adUnitId, AdServiceInterface adapterCreator, int version) throws RemoteException;

    IAdCallback3 loadBanner(CertificateCallback context, AdLayoutParams size, String adUnitId, AdServiceInterface adapterCreator, int version) throws RemoteException;

    IAdCallback3 loadAppOpenAd(CertificateCallback context, AdLayoutParams size, String adUnitId, AdServiceInterface adapterCreator, int version) throws RemoteException;
}
