package app.ads2;

/**
 * Takes the messages that the ad's page sends under an event name.
 */
public interface ErrorSink {
    void dispatchMessage(String event, PrecacheTask data);
}
