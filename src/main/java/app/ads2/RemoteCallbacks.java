/*
 * Binder interface for reaching a native ad's content across an IInterface boundary: its text,
 * images, icon, media, video, rating, store, price and attribution, plus view registration, click
 * recording, view untracking and teardown. Every method may throw RemoteException when the remote
 * call fails, so callers must handle that on each access, including plain getters.
 */
package app.ads2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

import java.util.List;

public interface RemoteCallbacks extends IInterface {
    /**
     * Takes three separate callback handles in one call.
     */
    void registerViews(CertificateCallback first, CertificateCallback second, CertificateCallback third) throws RemoteException;

    String getHeadline() throws RemoteException;

    String getBody() throws RemoteException;

    CertificateCallback getAdObject() throws RemoteException;

    String getCallToAction() throws RemoteException;

    CertificateCallback getMediaContent() throws RemoteException;

    void destroy() throws RemoteException;

    String getAdvertiser() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    /**
     * The list is raw, so the interface fixes no element type and callers must cast each element.
     */
    List getImages() throws RemoteException;

    String getPrice() throws RemoteException;

    void recordClick(CertificateCallback target) throws RemoteException;

    IconDrawable getIcon() throws RemoteException;

    /**
     * Video-related values such as aspect ratio, duration and current time are returned as floats.
     */
    boolean hasVideoContent() throws RemoteException;

    VideoController getVideoController() throws RemoteException;

    void untrackView(CertificateCallback target) throws RemoteException;

    float getAspectRatio() throws RemoteException;

    float getDuration() throws RemoteException;

    CertificateCallback getAdChoicesContent() throws RemoteException;

    /**
     * Reports whether the remote side handles clicks.
     */
    boolean handlesClicks() throws RemoteException;

    float getCurrentTime() throws RemoteException;

    double getStarRating() throws RemoteException;

    String getStore() throws RemoteException;

    AttributionInfo getAttributionInfo() throws RemoteException;
}
