package app.ads2;

/**
 * Holds the view-signals source of one ad: touches, clicks and layout changes are passed to it,
 * and click and view signals are read from it.
 */
public final class GestureDetectorHolder {
    public final ViewEventListener detector;

    public GestureDetectorHolder(ViewEventListener detector) {
        this.detector = detector;
    }
}
