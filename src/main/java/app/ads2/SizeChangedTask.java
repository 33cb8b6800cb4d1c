package app.ads2;

/** Tells the player view's listener, when it runs, the surface size captured at creation. */
public final class SizeChangedTask implements Runnable {
    public final VideoTextureView view;
    public final int width;
    public final int height;

    public SizeChangedTask(VideoTextureView view, int width, int height) {
        this.view = view;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        // Each player view keeps its listener in a field of its own.
        NonNullMarker listener = this.view instanceof AdMediaPlayerView
                ? ((AdMediaPlayerView) this.view).videoListener
                : ((AdExoPlayerView) this.view).eventListener;
        if (listener != null) {
            ((SpinnerState) listener).onSurfaceSizeChanged(this.width, this.height);
        }
    }
}
