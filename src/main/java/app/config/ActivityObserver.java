/*
 * Declares the binder calls the client makes, and each one declares RemoteException for a failed
 * remote call. Calls that need an answer take a ResultHolderBase rather than returning a value,
 * while activity and property values travel as CertificateCallback.
 */
package app.config;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

/**
 * The measurement service that the client's calls go to: events, user properties, consent, ad
 * exposure and the life cycle of the app's activities (each activity wrapped). Answers come back
 * through a {@link ResultHolderBase}.
 */
public interface ActivityObserver extends IInterface {
    void logEvent(String name, String origin, Bundle params, boolean isAuthenticated, boolean isInternal,
            long timestamp) throws RemoteException;

    /**
     * value travels as a CertificateCallback, the type the lifecycle calls use for activities.
     */
    void setUserProperty(String name, String origin, CertificateCallback value, boolean ignoreEnabledState,
            long timestamp) throws RemoteException;

    void clearConditionalUserProperty(String name, String origin, Bundle params) throws RemoteException;

    void getConditionalUserProperties(String name, String origin, ResultHolderBase callback)
            throws RemoteException;

    /**
     * Takes both a callback for the answer and a timestamp.
     */
    void performAction(Bundle args, ResultHolderBase callback, long timestamp) throws RemoteException;

    void getGmpAppId(ResultHolderBase callback) throws RemoteException;

    void getCurrentScreenName(ResultHolderBase callback) throws RemoteException;

    void generateEventId(ResultHolderBase callback) throws RemoteException;

    void setConsent(Bundle consent, long timestamp) throws RemoteException;

    void beginAdUnitExposure(String adUnitId, long elapsedRealtime) throws RemoteException;

    void endAdUnitExposure(String adUnitId, long elapsedRealtime) throws RemoteException;

    void registerOnMeasurementEventListener(EventHandlerInterface listener) throws RemoteException;

    void onActivityCreated(CertificateCallback activity, Bundle savedInstanceState, long elapsedRealtime)
            throws RemoteException;

    void onActivityStarted(CertificateCallback activity, long elapsedRealtime) throws RemoteException;

    void onActivityResumed(CertificateCallback activity, long elapsedRealtime) throws RemoteException;

    /**
     * ActivityPausedTask calls this with an ObjectWrapper around the Activity, and with its
     * inherited startCount as elapsedRealtime.
     */
    void onActivityPaused(CertificateCallback activity, long elapsedRealtime) throws RemoteException;

    /**
     * ActivityStoppedTask calls this the same way that the paused task calls onActivityPaused.
     */
    void onActivityStopped(CertificateCallback activity, long elapsedRealtime) throws RemoteException;

    /**
     * The only lifecycle call that also takes a callback.
     */
    void onActivitySaveInstanceState(CertificateCallback activity, ResultHolderBase callback,
            long elapsedRealtime) throws RemoteException;

    void onActivityDestroyed(CertificateCallback activity, long elapsedRealtime) throws RemoteException;
}
