/*
 * Passes each touch event on a view to the owner's gesture detector when one is set, without
 * consuming the event.
 */
package ads.signals;

import android.view.MotionEvent;
import android.view.View;

import app.ads2.GestureDetectorHolder;

public final class AdTouchListener implements View.OnTouchListener {
    public final SignalRequest owner;

    public AdTouchListener(SignalRequest owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final GestureDetectorHolder gestureRef = owner.gestureDetector;
        if (gestureRef != null) {
            gestureRef.detector.onTouchEvent(event);
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still receive it.
        return false;
    }
}
