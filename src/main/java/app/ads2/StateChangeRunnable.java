/*
 * Reports one playback state change of a VideoPlaybackController to its listener while holding the
 * controller's lock. From the old and new state codes and the old and new enabled flags, it
 * decides which callbacks to fire, in the order start, play, pause, end, mute. A RemoteException
 * is logged rather than thrown.
 */
package app.ads2;

import android.os.RemoteException;
import app.parse.FunctionArgs;

public final class StateChangeRunnable implements Runnable {
    public final boolean newEnabled;
    public final int newState;
    public final boolean oldEnabled;
    public final int oldState;
    public final VideoPlaybackController owner;

    @Override
    public final void run() {
        VideoPlaybackController videoPlaybackController = this.owner;
        int oldState = this.oldState;
        int newState = this.newState;
        boolean oldEnabled = this.oldEnabled;
        boolean newEnabled = this.newEnabled;
        synchronized (videoPlaybackController.lock) {
            boolean notifyEnd = true;
            // Start fires only the first time the new state is 1 while clickToExpandRequested is
            // still false. That flag is then set, so later runs skip start.
            Object notifyPlay = (!videoPlaybackController.clickToExpandRequested && newState == 1) ? 1 : null;
            // The state callbacks fire only on a change: play when the state becomes 1, pause when
            // it becomes 2, end when it becomes 3. For example, old 0 and new 1 gives start and
            // then play.
            boolean notifyPause = oldState != newState && (notifyPlay != null ? 1 : newState) == 1;
            boolean notifyStop = oldState != newState && (notifyPlay != null ? 1 : newState) == 2;
            if (oldState == newState || (notifyPlay != null ? 1 : newState) != 3) {
                notifyEnd = false;
            }
            // The flag is set even when no listener is attached, so a start missed for lack of a
            // listener is never reported later.
            videoPlaybackController.clickToExpandRequested = videoPlaybackController.clickToExpandRequested || notifyPlay != null;
            try {
                if (!(videoPlaybackController.playbackListener == null || notifyPlay == null)) {
                    videoPlaybackController.playbackListener.onVideoStart();
                }
                if (!(videoPlaybackController.playbackListener == null || !notifyPause)) {
                    videoPlaybackController.playbackListener.onVideoPlay();
                }
                if (!(videoPlaybackController.playbackListener == null || !notifyStop)) {
                    videoPlaybackController.playbackListener.onVideoPause();
                }
                if (notifyEnd) {
                    if (videoPlaybackController.playbackListener != null) {
                        videoPlaybackController.playbackListener.onVideoEnd();
                    }
                    // On end, the controller's context is sent to the background even when no
                    // listener is set.
                    videoPlaybackController.context.onBackground();
                }
                // Mute reports the new enabled value only when it differs from the old one,
                // regardless of the state codes.
                if (!(videoPlaybackController.playbackListener == null || oldEnabled == newEnabled)) {
                    videoPlaybackController.playbackListener.onVideoMute(newEnabled);
                }
            } catch (RemoteException e) {
                FunctionArgs.logError("#007 Could not call remote method.", e);
            }
        }
        return;
    }

    public StateChangeRunnable(VideoPlaybackController videoPlaybackController, int oldState, int newState, boolean oldEnabled, boolean newEnabled) {
        this.owner = videoPlaybackController;
        this.oldState = oldState;
        this.newState = newState;
        this.oldEnabled = oldEnabled;
        this.newEnabled = newEnabled;
    }
}
