/*
 * Remote view of an ad's media content. It exposes the video's playback measurements and mute
 * state, an image asset passed as a CertificateCallback, and hooks for a video controller and an
 * event listener. Every call can throw RemoteException.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

public interface IAdVideoController extends IInterface {
    float getAspectRatio() throws RemoteException;

    float getCurrentTime() throws RemoteException;

    float getDuration() throws RemoteException;

    CertificateCallback getImageAsset() throws RemoteException;

    VideoController getVideoController() throws RemoteException;

    boolean isMuted() throws RemoteException;

    void setImageAsset(CertificateCallback certificateCallback) throws RemoteException;

    void setVideoEventListener(MediaContentListenerProxy mediaContentListenerProxy) throws RemoteException;
}
