package app.ads2;

/** Hands a banner's component graph the refresh timer of the ad view. */
public final class EventLoggerModule {
    public final ScheduledTask timer;

    public EventLoggerModule(ScheduledTask timer) {
        this.timer = timer;
    }
}
