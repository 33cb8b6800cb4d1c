/*
 * Sends each video lifecycle event to the remote binder as one transaction whose code names the
 * event; only the mute event carries an argument, the muted flag, while the other four carry none.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client proxy for the video lifecycle callbacks: start 1, play 2, pause 3, end 4, mute 5.
 */
public final class VideoCallbackProxy extends ParcelTransport implements VideoCallback {
    public VideoCallbackProxy(IBinder remote) {
        // Uses the same descriptor as VideoCallbackWrapper, the receiving side of these codes.
        super(remote, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }

    @Override
    public final void onVideoStart() throws RemoteException {
        transact(1, obtainParcel());
    }

    @Override
    public final void onVideoPlay() throws RemoteException {
        transact(2, obtainParcel());
    }

    @Override
    public final void onVideoPause() throws RemoteException {
        transact(3, obtainParcel());
    }

    @Override
    public final void onVideoEnd() throws RemoteException {
        transact(4, obtainParcel());
    }

    @Override
    public final void onVideoMute(boolean muted) throws RemoteException {
        Parcel data = obtainParcel();
        // Written through ParcelUtil so that VideoCallbackWrapper reads it back with
        // ParcelUtil.readBoolean under code 5.
        ParcelUtil.writeBoolean(data, muted);
        transact(5, data);
    }
}
