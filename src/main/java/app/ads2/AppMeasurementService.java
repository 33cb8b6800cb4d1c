/*
 * Declares the remote calls of a measurement service as a binder interface. Because it extends
 * IInterface, an implementation can stand behind an IBinder, and every method declares
 * RemoteException since each call may cross a process boundary. Most calls take an origin string
 * first, and events go in as a name plus a Bundle. Listeners are passed as CertificateCallback
 * objects, and lookups return raw List and Map types, so callers cast the elements themselves.
 */
package app.ads2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

import app.dynamic.CertificateCallback;

public interface AppMeasurementService extends IInterface {
    void addEventListener(String origin, String name, CertificateCallback listener) throws RemoteException;

    void clearUserProperty(String name) throws RemoteException;

    String getAppId() throws RemoteException;

    String getAppInstanceId() throws RemoteException;

    String getCurrentScreenClass() throws RemoteException;

    String getCurrentScreenName() throws RemoteException;

    String getGmpAppId() throws RemoteException;

    int getMaxUserProperties(String origin) throws RemoteException;

    List getUserProperties(String origin, String prefix) throws RemoteException;

    Map getUserPropertiesFiltered(String origin, String prefix, boolean includeInternal) throws RemoteException;

    void logEvent(String origin, String name, Bundle params) throws RemoteException;

    void recordEvent(String origin, String name, Bundle params) throws RemoteException;

    void registerCallback(CertificateCallback callback, String origin, String name) throws RemoteException;

    Bundle performAction(Bundle args) throws RemoteException;

    void setConditionalUserProperty(Bundle property) throws RemoteException;

    void setDefaultConsent(Bundle consent) throws RemoteException;

    void setDefaultParameters(Bundle params) throws RemoteException;

    long getSessionId() throws RemoteException;

    void unregisterListener(String name) throws RemoteException;
}
