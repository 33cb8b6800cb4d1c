package app.ads2;

import android.graphics.Rect;

/**
 * One visibility report of an ad's view, as the view's listeners receive it: whether the view is
 * visible now, and where it stands on the screen.
 */
public final class VideoState {
    public final boolean visible;
    public final Rect bounds;

    public VideoState(boolean visible, Rect bounds) {
        this.visible = visible;
        this.bounds = bounds;
    }
}
