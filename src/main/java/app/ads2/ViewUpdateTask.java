/*
 * Runnable that reports a size to the player adapter's PlaybackListener when run, and skips the
 * call if no listener is set.
 */
package app.ads2;

public final class ViewUpdateTask implements Runnable {
    public final HandlerDispatcher owner;

    public final int offsetX;

    public final int offsetY;

    public final int delay;

    public final float scale;

    public ViewUpdateTask(HandlerDispatcher owner, int offsetX, int offsetY, int delay, float scale) {
        this.owner = owner;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.delay = delay;
        this.scale = scale;
    }

    @Override
    public final void run() {
        SignalsMarker listener = this.owner.listener;
        // owner.listener must be an ExoPlayerAdapter or the cast throws; only offsetX and offsetY
        // are passed to onSize.
        PlaybackListener sizeListener = ((ExoPlayerAdapter) listener).listener;
        if (sizeListener != null) {
            sizeListener.onSize(this.offsetX, this.offsetY);
        }
    }
}
