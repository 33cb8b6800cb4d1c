/*
 * Binder interface for a native content ad; its getters expose the ad's text fields, images,
 * extras and wrapped objects, and its other methods take impression, action, metadata and
 * click-data calls. Each method declares RemoteException because the call may cross a process
 * boundary.
 */
package app.ads2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import app.dynamic.CertificateCallback;

public interface NativeContentInterface extends IInterface {
    boolean performAction(Bundle bundle) throws RemoteException;

    void recordImpression() throws RemoteException;

    String getCustomTemplateId() throws RemoteException;

    CertificateCallback getDrawableWrapper() throws RemoteException;

    String getHeadline() throws RemoteException;

    void setAdMetadata(Bundle bundle) throws RemoteException;

    /**
     * Returns a raw List, so this interface does not fix the element type.
     */
    List getImages() throws RemoteException;

    IconDrawable getIcon() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    String getBody() throws RemoteException;

    AttributionInfo getVideoController() throws RemoteException;

    String getAdvertiser() throws RemoteException;

    VideoController getNativeCallbacks() throws RemoteException;

    String getPrice() throws RemoteException;

    void setCustomClickData(Bundle bundle) throws RemoteException;

    CertificateCallback getWrappedImage() throws RemoteException;
}
