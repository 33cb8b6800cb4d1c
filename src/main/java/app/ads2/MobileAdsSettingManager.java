/*
 * Declares the calls an app makes on the remote ads settings service: setters that push app-wide
 * state (volume, mute, app id, user agent, config), getters that read it back, and listener
 * registrations. Every method may throw RemoteException when the binder call fails, so callers
 * must catch it.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

import java.util.List;

/**
 * Binder interface of the mobile-ads setting manager: initialization, app volume and mute, app
 * id, adapter statuses and the debug menu / ad inspector.
 */
public interface MobileAdsSettingManager extends IInterface {
    void initialize() throws RemoteException;

    void setVolume(float volume) throws RemoteException;

    void setAppIdentifier(String appIdentifier) throws RemoteException;

    void setMuted(boolean mute) throws RemoteException;

    /**
     * The token is a binder-wrapped object passed through as a CertificateCallback, and
     * debugTarget is a plain string sent with it.
     */
    void openDebugMenu(CertificateCallback token, String debugTarget) throws RemoteException;

    void loadAd(String url, CertificateCallback wrappedCallback) throws RemoteException;

    float getVolume() throws RemoteException;

    boolean isMuted() throws RemoteException;

    String getVersionString() throws RemoteException;

    void setUserAgent(String userAgentString) throws RemoteException;

    void setSignalListener(AdServiceInterface listener) throws RemoteException;

    void addEventListener(ItemsCallback callback) throws RemoteException;

    List<ParcelableMetadata> getAdapterVersions() throws RemoteException;

    void setConfig(List<PairParcelable> config) throws RemoteException;

    void disableCache() throws RemoteException;

    void setAppEventListener(ResultCallback6 eventListener) throws RemoteException;
}
