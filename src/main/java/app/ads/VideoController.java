/*
 * Holds lifecycle callbacks and a remote controller under one lock, so callbacks can be registered
 * before or after the controller arrives. Whichever setter runs second forwards the callbacks,
 * each time wrapped in a new VideoCallbackWrapper.
 */
package app.ads;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import app.ads2.VideoCallbackWrapper;

import app.common.Checks;
import app.parse.AppLogs;

import javax.annotation.concurrent.GuardedBy;

/**
 * Keeps video lifecycle callbacks and passes them to the remote video controller once it is set.
 */
public final class VideoController {
    /**
     * Guards both fields below, so a controller set on one thread and callbacks set on another
     * cannot miss each other.
     */
    public final Object lock = new Object();

    @GuardedBy("lock")
    public app.ads2.VideoController videoController;

    @GuardedBy("lock")
    public VideoLifecycleCallbacks videoLifecycleCallbacks;

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }

        public void onVideoPlay() {
        }

        public void onVideoStart() {
        }
    }

    public final void setVideoController(app.ads2.VideoController videoController) {
        synchronized (lock) {
            this.videoController = videoController;
            if (this.videoLifecycleCallbacks != null) {
                // Replays the stored callbacks to the new controller; calling back into the
                // synchronized method works because Java monitors are reentrant. Passing null
                // keeps the callbacks stored and forwards nothing.
                setVideoLifecycleCallbacks(this.videoLifecycleCallbacks);
            }
        }
    }

    public void setVideoLifecycleCallbacks(@RecentlyNonNull VideoLifecycleCallbacks videoLifecycleCallbacks) {
        // Null is rejected before locking, so a null argument never replaces stored callbacks.
        Checks.checkNotNull(videoLifecycleCallbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (lock) {
            this.videoLifecycleCallbacks = videoLifecycleCallbacks;
            if (this.videoController != null) {
                try {
                    // A RemoteException is logged and swallowed; the callbacks stay stored, so the
                    // next setVideoController call tries to forward them again.
                    this.videoController.setVideoLifecycleCallbacks(new VideoCallbackWrapper(videoLifecycleCallbacks));
                } catch (RemoteException e) {
                    AppLogs.logError("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }
}
