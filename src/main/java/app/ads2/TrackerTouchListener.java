package app.ads2;

import android.view.MotionEvent;
import android.view.View;

/**
 * Passes each touch on the tracked web view to the ad's view-signals source, if it has one; the
 * touch is not consumed.
 */
public final class TrackerTouchListener implements View.OnTouchListener {
    public final ActiveViewTracker2 tracker;

    public TrackerTouchListener(ActiveViewTracker2 tracker) {
        this.tracker = tracker;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ViewEventListener detector = this.tracker.scheduler.detector;
        if (detector != null) {
            detector.onTouchEvent(event);
        }
        return false;
    }
}
