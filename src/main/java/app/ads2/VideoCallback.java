package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The video lifecycle callbacks that a video controller tells: the video started, plays, is
 * paused, ended, or was muted or unmuted.
 */
public interface VideoCallback extends IInterface {
    void onVideoStart() throws RemoteException;

    void onVideoPlay() throws RemoteException;

    void onVideoPause() throws RemoteException;

    void onVideoEnd() throws RemoteException;

    void onVideoMute(boolean muted) throws RemoteException;
}
