package app.measurement;

import android.os.Bundle;

/**
 * Starts sessions: a new one when asked to, when a reset asked for one, or when the last one timed
 * out. A session is known by its start time in seconds ("_sid") and counted ("_sno").
 */
public final class SessionHandle {
    public final ServiceHelper owner;

    public SessionHandle(ServiceHelper owner) {
        this.owner = owner;
    }

    /** The next start opens a new session. */
    public final void reset() {
        this.owner.checkOnWorkerThread();
        this.owner.manager.getLifecycleHandler().startNewSession.setValue(true);
    }

    public final void start(long timestamp, boolean force) {
        this.owner.checkOnWorkerThread();
        MeasurementManager manager = this.owner.manager;
        MeasurementPrefs prefs = manager.getLifecycleHandler();
        if (!force && !prefs.startNewSession.getValue() && !prefs.isSessionTimedOut(timestamp)) {
            return;
        }
        prefs.startNewSession.setValue(false);
        long sessionId = timestamp / 1000L;
        long sessionNumber = prefs.getPrefs().getLong("session_number", 0L) + 1L;
        prefs.getPrefs().edit().putLong("session_number", sessionNumber).apply();
        manager.getLogger().verboseLogger.log("Starting a new session, id", sessionId);
        MeasurementEventManager events = manager.getAppLifecycle();
        events.setUserPropertyInternal("auto", "_sid", sessionId, timestamp);
        events.setUserPropertyInternal("auto", "_sno", sessionNumber, timestamp);
        Bundle params = new Bundle();
        params.putLong("_sid", sessionId);
        events.logEventWithoutSignal("auto", "_s", timestamp, params);
    }
}
