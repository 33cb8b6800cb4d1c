package gesture;

/**
 * The zoom settings of a ZoomImageView: the largest zoom (1 is the picture fitted to the view),
 * whether a double tap zooms and how far, and whether a fling keeps the picture moving. The
 * setters return the builder so that they can be chained.
 */
public class ControllerBuilder {
    public float maxScale = 2f;
    public boolean doubleTapEnabled;
    public boolean flingEnabled;
    public float doubleTapScale = 2f;

    public ControllerBuilder setMaxZoom(float maxScale) {
        this.maxScale = maxScale;
        return this;
    }

    public ControllerBuilder setTapsEnabled(boolean enabled) {
        this.doubleTapEnabled = enabled;
        return this;
    }

    public ControllerBuilder setFlingEnabled(boolean enabled) {
        this.flingEnabled = enabled;
        return this;
    }

    public ControllerBuilder setDoubleTapZoom(float scale) {
        this.doubleTapScale = scale;
        return this;
    }
}
