/*
 * Declares the calls of an ad request service as a binder interface, so each method may throw
 * RemoteException when the call across processes fails. The calls fall into three groups: stub
 * getters, session and initialization calls, and seven request variants.
 */
package app.ads2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import app.dynamic.CertificateCallback;

public interface AdRequestService extends IInterface {
    void cancelRequest(String str) throws RemoteException;

    /**
     * The primary and secondary getters share a return type, while the signal getter returns a
     * VideoController.
     */
    StubInfo getPrimaryStub() throws RemoteException;

    VideoController getSignalStub() throws RemoteException;

    StubInfo getSecondaryStub() throws RemoteException;

    /**
     * Initialization takes two bundles and layout params and reports back through a
     * ResultCallback3 rather than an AdCallback.
     */
    void initializeAd(CertificateCallback certificateCallback, String str, Bundle bundle, Bundle bundle2, AdLayoutParams adLayoutParams, ResultCallback3 resultCallback3) throws RemoteException;

    /**
     * Both session checks take only a certificate callback and answer with a boolean.
     */
    boolean isSessionActive(CertificateCallback certificateCallback) throws RemoteException;

    boolean isSessionValid(CertificateCallback certificateCallback) throws RemoteException;

    /**
     * Each request variant starts with two strings, a location record and a certificate callback.
     * One listener of a differing type and an AdCallback follow, and some variants add layout
     * params or flags last.
     */
    void requestAd(String str, String str2, LocationRecord locationRecord, CertificateCallback certificateCallback, RemoteSignalService remoteSignalService, AdCallback adCallback) throws RemoteException;

    void requestAdWithCallback(String str, String str2, LocationRecord locationRecord, CertificateCallback certificateCallback, IStatusCallback iStatusCallback, AdCallback adCallback) throws RemoteException;

    /**
     * Has the same parameter list as requestAdWithCallback, so only the method called tells the
     * two apart.
     */
    void requestAdWithDisplay(String str, String str2, LocationRecord locationRecord, CertificateCallback certificateCallback, IStatusCallback iStatusCallback, AdCallback adCallback) throws RemoteException;

    void requestAdWithExtras(String str, String str2, LocationRecord locationRecord, CertificateCallback certificateCallback, ExtrasListener extrasListener, AdCallback adCallback, AdLayoutParams adLayoutParams) throws RemoteException;

    /**
     * Has the same parameter list as requestAdWithExtras.
     */
    void requestAdWithNotify(String str, String str2, LocationRecord locationRecord, CertificateCallback certificateCallback, ExtrasListener extrasListener, AdCallback adCallback, AdLayoutParams adLayoutParams) throws RemoteException;

    void requestAdWithOptions(String str, String str2, LocationRecord locationRecord, CertificateCallback certificateCallback, NativeCallback payloadListener, AdCallback adCallback, ParcelableFlags muteState) throws RemoteException;

    void requestAdWithPayload(String str, String str2, LocationRecord locationRecord, CertificateCallback certificateCallback, NativeCallback payloadListener, AdCallback adCallback) throws RemoteException;
}
