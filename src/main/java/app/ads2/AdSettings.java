package app.ads2;

/** The ad settings handed to the loaders and signal fetchers. */
public final class AdSettings {
    /** Told when queued ad requests may be started (an ad load queue sets it). */
    public Runnable listener;
}
