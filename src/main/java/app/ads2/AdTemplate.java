package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import app.dynamic.CertificateCallback;

/**
 * A native custom template ad across the binder (INativeCustomTemplateAd): its text and image
 * assets by name, its media, and the reports on it. NativeTemplateAdStub receives it, AdViewProxy
 * calls it.
 */
public interface AdTemplate extends IInterface {
    String getTemplateId(String assetName) throws RemoteException;

    IconDrawable getIcon(String assetName) throws RemoteException;

    List<String> getAvailableTemplateIds() throws RemoteException;

    String getTemplateType() throws RemoteException;

    void recordClick(String assetName) throws RemoteException;

    void destroy() throws RemoteException;

    VideoController getVideoController() throws RemoteException;

    void recordImpression() throws RemoteException;

    CertificateCallback getMediaView() throws RemoteException;

    boolean isVisible(CertificateCallback view) throws RemoteException;

    boolean isLoaded() throws RemoteException;

    boolean isInitialized() throws RemoteException;

    void setListener(CertificateCallback listener) throws RemoteException;

    void release() throws RemoteException;
}
