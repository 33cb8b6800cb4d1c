package app.ads2;

/** A listener that the session's Router tells about the ad's routing. */
public interface RouteListener {
}
