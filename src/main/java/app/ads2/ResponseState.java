package app.ads2;

/** A listener that the session's ResponseMonitor tells about the ad's response. */
public interface ResponseState {
}
