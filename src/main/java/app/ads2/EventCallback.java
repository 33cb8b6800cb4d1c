package app.ads2;

/**
 * Hears the named events of an ad.
 */
public interface EventCallback {
    void onEvent(String event);
}
