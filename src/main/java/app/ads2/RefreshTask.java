/*
 * When run, and only if the target view has a video listener, casts the listener to SpinnerState
 * and calls clear and then apply. The field is read again before apply.
 */
package app.ads2;

public final class RefreshTask implements Runnable {
    public final AdMediaPlayerView target;

    @Override
    public final void run() {
        NonNullMarker nonNullMarker = this.target.videoListener;
        if (nonNullMarker == null) return;
        SpinnerState controller = (SpinnerState)nonNullMarker;
        controller.clear();
        controller = (SpinnerState)this.target.videoListener;
        controller.apply();

    }

    public RefreshTask(AdMediaPlayerView adMediaPlayerView) {
        this.target = adMediaPlayerView;
    }
}
