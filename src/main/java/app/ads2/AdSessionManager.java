package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads signals engine's cached-program session, one per ad unit: the signals
 * program it would load and run is not bundled with this app, so refreshIfNeeded never marks it
 * loaded (the provider then falls back to SignalsResult) and its signals are empty.
 */
public final class AdSessionManager implements ViewEventListener {
    public static final Map<String, AdSessionManager> sessions = new HashMap<>();

    public final String adUnitId;
    public final Context context;
    public final boolean allowRemote;
    public final boolean networkEnabled;
    public boolean loaded = false;

    public AdSessionManager(String adUnitId, Context context, boolean allowRemote, boolean networkEnabled) {
        this.adUnitId = adUnitId;
        this.context = context;
        this.allowRemote = allowRemote;
        this.networkEnabled = networkEnabled;
    }

    public static synchronized AdSessionManager getInstance(String adUnitId, Context context, boolean allowRemote,
            boolean networkEnabled) {
        AdSessionManager session = sessions.get(adUnitId);
        if (session == null) {
            session = new AdSessionManager(adUnitId, context, allowRemote, networkEnabled);
            sessions.put(adUnitId, session);
        }
        return session;
    }

    /** Loads the session's signals program when it is not loaded yet; none is bundled. */
    public final synchronized void refreshIfNeeded() {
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
    public void onTouchEvent(MotionEvent motionEvent) {
    }

    @Override
    public void onViewClicked(View view) {
    }
}
