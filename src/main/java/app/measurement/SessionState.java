package app.measurement;

import android.os.Bundle;

/**
 * Counts the user's engagement time: from lastTime to the moment of an update, which logs it as a
 * "_e" (user_engagement) event with "_et" in milliseconds. While the app is in front an update
 * also runs every hour (storage, a DataResetTask).
 */
public final class SessionState {
    public static final long UPDATE_INTERVAL_MILLIS = 3600000L;
    public final ServiceHelper owner;
    /** Elapsed realtime from which engagement is counted. */
    public long lastTime;
    /** Elapsed realtime of the last update. */
    public long duration;
    public final DataResetTask storage;

    public SessionState(ServiceHelper owner) {
        this.owner = owner;
        this.storage = new DataResetTask(this, owner.manager);
        long now = owner.manager.clock.elapsedRealtime();
        this.lastTime = now;
        this.duration = now;
    }

    /**
     * Logs the engagement since lastTime. Under one second nothing is logged unless force is
     * set. Returns whether an event was logged.
     */
    public final boolean update(boolean foreground, boolean force, long elapsed) {
        this.owner.checkOnWorkerThread();
        this.owner.checkInitialized();
        long engaged = elapsed - this.lastTime;
        if (!force && engaged < 1000L) {
            this.owner.manager.getLogger().verboseLogger.log("Screen exposed for less than 1000 ms. Event not sent. time", engaged);
            return false;
        }
        this.duration = elapsed;
        this.owner.manager.getLogger().verboseLogger.log("Recording user engagement, ms", engaged);
        Bundle params = new Bundle();
        params.putLong("_et", engaged);
        ScreenTracker.saveScreenState(this.owner.manager.getSessionManager().getCurrentScreen(false), params, true);
        this.owner.manager.getAppLifecycle().logAppEvent("auto", "_e", params);
        this.lastTime = elapsed;
        this.storage.cancel();
        if (foreground) {
            this.storage.schedule(UPDATE_INTERVAL_MILLIS);
        }
        return true;
    }
}
