/*
 * Binder-side dispatcher for the IVideoController interface: dispatchTransact maps transaction
 * codes 1 to 13 to the VideoController methods that subclasses implement. It reads arguments from
 * the request parcel and writes a no-exception header, followed by any result, to the reply.
 * asInterface serves the client side. It returns the local object when the binder's owner is in
 * this process and wraps the binder in a VideoControllerBinderProxy otherwise.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class VideoControllerStub extends AbstractStub implements VideoController {
    @Override // app.ads2.AbstractStub
    public final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        VideoCallback videoCallback;
        switch (i) {
            case 1:
                play();
                parcel2.writeNoException();
                break;
            case 2:
                pause();
                parcel2.writeNoException();
                break;
            case 3:
                setMuted(ParcelUtil.readBoolean(parcel));
                parcel2.writeNoException();
                break;
            case 4:
                // The reply starts with the no-exception header and then the result, the order in
                // which a Binder client reads them back.
                boolean muted = isMuted();
                parcel2.writeNoException();
                ParcelUtil.writeBoolean(parcel2, muted);
                break;
            case 5:
                int playbackState = getPlaybackState();
                parcel2.writeNoException();
                parcel2.writeInt(playbackState);
                break;
            case 6:
                float currentTime = getCurrentTime();
                parcel2.writeNoException();
                parcel2.writeFloat(currentTime);
                break;
            case 7:
                float duration = getDuration();
                parcel2.writeNoException();
                parcel2.writeFloat(duration);
                break;
            case 8:
                // A null binder clears the callbacks; an in-process binder is used as is, and any
                // other binder is wrapped in a VideoCallbackProxy.
                IBinder strongBinder = parcel.readStrongBinder();
                if (strongBinder == null) {
                    videoCallback = null;
                } else {
                    IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    videoCallback = localInterface instanceof VideoCallback ? (VideoCallback) localInterface : new VideoCallbackProxy(strongBinder);
                }
                setVideoLifecycleCallbacks(videoCallback);
                parcel2.writeNoException();
                break;
            case 9:
                float volume = getVolume();
                parcel2.writeNoException();
                parcel2.writeFloat(volume);
                break;
            case 10:
                boolean customControlsEnabled = isCustomControlsEnabled();
                parcel2.writeNoException();
                ParcelUtil.writeBoolean(parcel2, customControlsEnabled);
                break;
            case 11:
                VideoCallback videoLifecycleCallbacks = getVideoLifecycleCallbacks();
                parcel2.writeNoException();
                // Sends the registered callback back through ParcelUtil.writeInterface.
                ParcelUtil.writeInterface(parcel2, videoLifecycleCallbacks);
                break;
            case 12:
                boolean playing = isPlaying();
                parcel2.writeNoException();
                ParcelUtil.writeBoolean(parcel2, playing);
                break;
            case 13:
                stop();
                parcel2.writeNoException();
                break;
            default:
                return false;
        }
        return true;
    }

    public VideoControllerStub() {
        // The same descriptor string is queried in asInterface.
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    public static VideoController asInterface(IBinder iBinder) {
        // A null binder yields null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        // queryLocalInterface returns the owner only when the binder lives in this process, so
        // local calls skip parceling.
        return localInterface instanceof VideoController ? (VideoController) localInterface : new VideoControllerBinderProxy(iBinder);
    }
}
