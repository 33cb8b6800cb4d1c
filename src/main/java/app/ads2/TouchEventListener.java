package app.ads2;

import android.view.MotionEvent;

import org.json.JSONObject;

/**
 * Collects touch events and reports them as JSON.
 */
public interface TouchEventListener {
    JSONObject getTouchData();

    void recordTouch(MotionEvent event);

    void reset();
}
