/*
 * Declares the binder interface of a native app-install ad. It has getters for the ad's text,
 * images, icon, rating, store, extras, attribution and video controller, and calls to set extras,
 * perform a click, record a view and destroy the ad. Every method declares RemoteException because
 * the call can cross processes.
 */
package app.ads2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import app.dynamic.CertificateCallback;

/**
 * A native app-install ad across a binder (INativeAppInstallAd): NativeAppInstallAdStub serves each
 * transaction code with one of these.
 */
public interface ResponseService extends IInterface {
    /**
     * Two callbacks of the same CertificateCallback type are exposed: this one and
     * getPreloadCallback.
     */
    CertificateCallback getCertificateCallback() throws RemoteException;

    String getAdapterName() throws RemoteException;

    List<?> getImages() throws RemoteException;

    String getVersion() throws RemoteException;

    IconDrawable getIcon() throws RemoteException;

    String getBodyText() throws RemoteException;

    double getStarRating() throws RemoteException;

    String getResponseId() throws RemoteException;

    String getStore() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    void destroy() throws RemoteException;

    VideoController getVideoController() throws RemoteException;

    void setExtras(Bundle bundle) throws RemoteException;

    boolean performClick(Bundle bundle) throws RemoteException;

    void trackView(Bundle bundle) throws RemoteException;

    AttributionInfo getAttributionInfo() throws RemoteException;

    CertificateCallback getPreloadCallback() throws RemoteException;

    String getMediationAdapter() throws RemoteException;
}
