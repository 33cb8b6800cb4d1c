package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the ads signals engine's direct collector: the engine runs a signals program that
 * is not bundled with this app, so it counts the touches and clicks it is told of and answers every
 * signal request with an empty signal string.
 */
public final class SignalsResult implements ViewEventListener {
    public final String adUnitId;
    public final Context context;
    public final boolean allowRemote;
    public final int state;
    public int touchCount;
    public int clickCount;

    public SignalsResult(String adUnitId, Context context, boolean allowRemote, int state) {
        this.adUnitId = adUnitId;
        this.context = context;
        this.allowRemote = allowRemote;
        this.state = state;
    }

    public static SignalsResult create(String adUnitId, Context context, boolean allowRemote, int state) {
        return new SignalsResult(adUnitId, context, allowRemote, state);
    }

    @Override
    public String getSignal(Context context) {
        return "";
    }

    @Override
    public String getSignalWithActivity(Context context, View view, Activity activity) {
        return "";
    }

    @Override
    public String getSignalWithView(Context context, String str, View view) {
        return "";
    }

    @Override
    public String getSignalWithViewAndActivity(Context context, String str, View view, Activity activity) {
        return "";
    }

    @Override
    public void onLayoutChanged(int x, int y, int eventTime) {
    }

    @Override
    public synchronized void onTouchEvent(MotionEvent motionEvent) {
        touchCount++;
    }

    @Override
    public synchronized void onViewClicked(View view) {
        clickCount++;
    }
}
