package app.ads2;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.Map;

import app.parse.AppLogs;

/**
 * Gmsg from the ad's script reporting a touch at ("tx", "ty") that lasted "td" ms; it reaches
 * the web view's view-signals source as a press and a release.
 */
public final class TouchHandler implements ContextParamsHandler {
    @Override
    public final void handle(Object target, Map params) {
        GestureDetectorHolder holder = ((AdWebView2) target).provideResult();
        if (holder == null || holder.detector == null) {
            return;
        }
        try {
            int x = Integer.parseInt((String) params.get("tx"));
            int y = Integer.parseInt((String) params.get("ty"));
            int duration = Integer.parseInt((String) params.get("td"));
            long up = SystemClock.uptimeMillis();
            long down = up - duration;
            MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
            MotionEvent release = MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0);
            holder.detector.onTouchEvent(press);
            holder.detector.onTouchEvent(release);
            press.recycle();
            release.recycle();
        } catch (NumberFormatException e) {
            AppLogs.logWarning("Could not parse touch parameters from gmsg.");
        }
    }
}
