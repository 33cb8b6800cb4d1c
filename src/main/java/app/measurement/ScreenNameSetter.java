/*
 * Applies a screen name to the session's screen tracker. With no screen class it defers to
 * setScreenName, which only stores the name when none is set or it matches the stored one. With a
 * class it overwrites the stored name unconditionally.
 */
package app.measurement;

public final class ScreenNameSetter implements Runnable {
    public final MeasurementService owner;
    public final String screenClass;
    public final String screenName;
    public final String origin;
    public final long timestamp;

    @Override
    public final void run() {
        if (screenClass == null) {
        	owner.batchConfig.runtime.getSessionManager().setScreenName(screenName, null);
            return;
        }
        ScreenTracker analyticsScreenTracker = owner.batchConfig.runtime.getSessionManager();
        String str2 = screenName;
        // The lock on the tracker is the same monitor that setScreenName takes with
        // synchronized(this), so both paths serialize their writes to screenName.
        analyticsScreenTracker.checkInitialized();
        synchronized (analyticsScreenTracker) {
            String str4 = analyticsScreenTracker.screenName;
            if (str4 != null) {
                str4.equals(str2);
            }
            analyticsScreenTracker.screenName = str2;
        }
    }

    public ScreenNameSetter(MeasurementService analyticsService, String str, String str2, String str3, long j) {
        this.owner = analyticsService;
        this.screenClass = str;
        this.screenName = str2;
        this.origin = str3;
        this.timestamp = j;
    }
}
