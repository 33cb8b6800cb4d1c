/*
 * Turns each VideoController call into a binder transaction on the remote controller. Calls with
 * no result use transact. Calls that return a value use transactAndRead, read one value from the
 * reply and recycle it before returning. getVideoLifecycleCallbacks turns the returned binder back
 * into a VideoCallback, using the local object when one exists in this process and a new proxy
 * otherwise.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client proxy of a remote video controller: the calls of VideoControllerStub, codes 1 to 13.
 */
public final class VideoControllerBinderProxy extends ParcelTransport implements VideoController {
    public VideoControllerBinderProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IVideoController");
    }

    @Override
    public final void play() throws RemoteException {
        transact(1, obtainParcel());
    }

    @Override
    public final void pause() throws RemoteException {
        transact(2, obtainParcel());
    }

    @Override
    public final void setMuted(boolean muted) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeBoolean(data, muted);
        transact(3, data);
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        // The value is read before recycle, because recycling gives the parcel back for reuse.
        Parcel reply = transactAndRead(4, obtainParcel());
        boolean muted = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return muted;
    }

    @Override
    public final int getPlaybackState() throws RemoteException {
        Parcel reply = transactAndRead(5, obtainParcel());
        // The state is returned as the raw int the remote wrote, with no mapping or range check.
        int state = reply.readInt();
        reply.recycle();
        return state;
    }

    @Override
    public final float getCurrentTime() throws RemoteException {
        return readFloat(6);
    }

    @Override
    public final float getDuration() throws RemoteException {
        return readFloat(7);
    }

    @Override
    public final void setVideoLifecycleCallbacks(VideoCallback callbacks) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeInterface(data, callbacks);
        transact(8, data);
    }

    @Override
    public final float getVolume() throws RemoteException {
        return readFloat(9);
    }

    @Override
    public final boolean isCustomControlsEnabled() throws RemoteException {
        Parcel reply = transactAndRead(10, obtainParcel());
        boolean enabled = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return enabled;
    }

    @Override
    public final VideoCallback getVideoLifecycleCallbacks() throws RemoteException {
        Parcel reply = transactAndRead(11, obtainParcel());
        // The binder is read before the reply is recycled, and a null binder means no callbacks
        // were set, so the method returns null.
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        // queryLocalInterface gives the object itself when the binder lives in this process, so a
        // local VideoCallback is called directly; any other binder is wrapped in a
        // VideoCallbackProxy that sends transactions.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
        return local instanceof VideoCallback ? (VideoCallback) local : new VideoCallbackProxy(binder);
    }

    @Override
    public final boolean isPlaying() throws RemoteException {
        Parcel reply = transactAndRead(12, obtainParcel());
        boolean playing = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return playing;
    }

    @Override
    public final void stop() throws RemoteException {
        transact(13, obtainParcel());
    }

    /**
     * Shared by codes 6, 7 and 9 (current time, duration, volume): each sends a call with no
     * arguments and reads one float from the reply, recycling the reply after the read.
     */
    private float readFloat(int code) throws RemoteException {
        Parcel reply = transactAndRead(code, obtainParcel());
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }
}
