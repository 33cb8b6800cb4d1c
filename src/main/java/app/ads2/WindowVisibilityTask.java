/*
 * Runnable that passes a captured window visibility value to the video host's listener when run,
 * doing nothing if the host has no listener at that moment.
 */
package app.ads2;

public final class WindowVisibilityTask implements Runnable {
    public final AdMediaPlayerView host;
    public final int visibility;

    public WindowVisibilityTask(AdMediaPlayerView adVideoPlayerView, int i) {
        this.host = adVideoPlayerView;
        this.visibility = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdMediaPlayerView videoHost = this.host;
        int visibility = this.visibility;

        NonNullMarker videoListener = videoHost.videoListener;
        // The listener is cast to SpinnerState; any other type throws ClassCastException.
        if (videoListener != null) {
            ((SpinnerState) videoListener).onWindowVisibilityChanged(visibility);
        }
    }
}
