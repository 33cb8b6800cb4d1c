/*
 * Replays a synthetic touch to the ViewSignals listener, using a stored event time and
 * coordinates.
 */
package app.ads2;

import android.view.MotionEvent;

public final class TouchEventRunnable implements Runnable {
    public final int eventTime;
    public final int eventX;
    public final int eventY;

    public TouchEventRunnable(int eventTime, int eventX, int eventY) {
        this.eventTime = eventTime;
        this.eventX = eventX;
        this.eventY = eventY;
    }

    @Override
    public void run() {
        try {
            // Action 0 is MotionEvent.ACTION_DOWN, with down time 0 and no meta state. Any
            // exception is logged through networkHelper with code 2022 instead of escaping run.
            ViewSignals.listener.onTouchEvent(MotionEvent.obtain(0L, eventTime, 0, eventX, eventY, 0));
            return;
        } catch (Exception exception) {
            ViewSignals.networkHelper.logEvent(2022, -1L, exception);
            return;
        }
    }
}
