package app.ads2;

/**
 * Takes the app events (a name and its data) that an ad sends to the app.
 */
public interface EventSignalListener {
    void logEvent(String name, String data);
}
