package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The remote video controller of an ad: playback, mute, the video's state, times and volume,
 * and its lifecycle callbacks. VideoControllerStub maps transaction codes 1 to 13 onto it.
 */
public interface VideoController extends IInterface {
    void play() throws RemoteException;

    void pause() throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;

    boolean isMuted() throws RemoteException;

    int getPlaybackState() throws RemoteException;

    float getCurrentTime() throws RemoteException;

    float getDuration() throws RemoteException;

    void setVideoLifecycleCallbacks(VideoCallback callbacks) throws RemoteException;

    float getVolume() throws RemoteException;

    boolean isCustomControlsEnabled() throws RemoteException;

    VideoCallback getVideoLifecycleCallbacks() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void stop() throws RemoteException;
}
