/*
 * Receives video lifecycle transactions, decodes the code and any argument, and passes start, play
 * and end on to the app's VideoLifecycleCallbacks, while pause and mute are decoded and
 * acknowledged but do nothing. It answers the codes that VideoCallbackProxy sends.
 */
package app.ads2;

import android.os.Parcel;
import android.os.RemoteException;

import app.ads.VideoController;

/**
 * The app's video lifecycle callbacks as a binder the video controller calls: start 1, play 2,
 * pause 3, end 4, mute 5 (the app's callbacks take no pause or mute).
 */
public final class VideoCallbackWrapper extends AbstractStub implements VideoCallback {
    public final VideoController.VideoLifecycleCallbacks callbacks;

    public VideoCallbackWrapper(VideoController.VideoLifecycleCallbacks callbacks) {
        super("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
        this.callbacks = callbacks;
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                onVideoStart();
                break;
            case 2:
                onVideoPlay();
                break;
            case 3:
                onVideoPause();
                break;
            case 4:
                onVideoEnd();
                break;
            case 5:
                // Reads the flag that the sender wrote with ParcelUtil.writeBoolean, even though
                // onVideoMute then ignores it.
                onVideoMute(ParcelUtil.readBoolean(data));
                break;
            default:
                // An unknown code returns false and writes nothing to the reply.
                return false;
        }
        // Every known code, the no-op pause and mute included, writes the no-exception marker
        // before returning true, so the caller sees success.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onVideoStart() {
        this.callbacks.onVideoStart();
    }

    @Override
    public final void onVideoPlay() {
        this.callbacks.onVideoPlay();
    }

    @Override
    public final void onVideoPause() {
    }

    @Override
    public final void onVideoEnd() {
        this.callbacks.onVideoEnd();
    }

    @Override
    public final void onVideoMute(boolean muted) {
    }
}
