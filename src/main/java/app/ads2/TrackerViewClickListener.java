package app.ads2;

import android.view.View;

/**
 * Tells the ad's view-signals source, if it has one, that the tracked web view was clicked.
 */
public final class TrackerViewClickListener implements View.OnClickListener {
    public final ActiveViewTracker2 tracker;

    public TrackerViewClickListener(ActiveViewTracker2 tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onClick(View view) {
        ViewEventListener detector = this.tracker.scheduler.detector;
        if (detector != null) {
            detector.onViewClicked(view);
        }
    }
}
