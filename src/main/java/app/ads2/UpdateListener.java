package app.ads2;

/** A listener that the session's UpdateMonitor tells about updates of the ad. */
public interface UpdateListener {
}
