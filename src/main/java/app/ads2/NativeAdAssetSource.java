/*
 * Declares the native ad as seen across the binder: getters for text and image assets, and calls
 * that report clicks, touches and impressions with a Bundle of parameters. It also has listener
 * setters and the lifecycle calls pause, resume and destroy; each may throw RemoteException.
 */
package app.ads2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

import java.util.List;

/** The unified native ad across the Binder: its assets, the reports on it and its listeners. */
public interface NativeAdAssetSource extends IInterface {
    String getHeadline() throws RemoteException;

    /**
     * The list is untyped. NativeAdAssets keeps only the items that are IBinder objects and turn
     * into an image interface, and skips the rest.
     */
    List getImages() throws RemoteException;

    String getBody() throws RemoteException;

    /**
     * May return null, and NativeAdAssets then leaves its icon unset.
     */
    IconDrawable getIcon() throws RemoteException;

    String getCallToAction() throws RemoteException;

    String getAdvertiser() throws RemoteException;

    /**
     * A value of -1 means the ad has no rating; NativeAdAssets turns it into null.
     */
    double getStarRating() throws RemoteException;

    String getStore() throws RemoteException;

    String getPrice() throws RemoteException;

    VideoController getVideoController() throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;

    void recordImpression() throws RemoteException;

    AttributionInfo getAttributionInfo() throws RemoteException;

    void performClick(Bundle params) throws RemoteException;

    boolean shouldRecordImpression(Bundle params) throws RemoteException;

    void reportTouchEvent(Bundle params) throws RemoteException;

    CertificateCallback getMediaContent() throws RemoteException;

    CertificateCallback getMediaView() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    void setUnconfirmedClickListener(UnconfirmedClickListener listener) throws RemoteException;

    void destroy() throws RemoteException;

    /**
     * Also an untyped list, so callers must check each element's type themselves.
     */
    List getAvailableAssets() throws RemoteException;

    boolean isCustomClick() throws RemoteException;

    void setMuteThisAdListener(IdentifierService listener) throws RemoteException;

    void setAdClickListener(RemoteCallback2 listener) throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    IAdVideoController getMediaController() throws RemoteException;

    boolean hasPendingClick() throws RemoteException;

    NativeAdComponents getComponents() throws RemoteException;

    void setNativeListener(ResultCallbackInterface listener) throws RemoteException;
}
