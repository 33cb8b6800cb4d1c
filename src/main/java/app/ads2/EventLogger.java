package app.ads2;

/**
 * Logging sink with four levels; only errors carry a Throwable.
 */
public interface EventLogger {

    void logError(EventSource source, String message, Throwable error);

    void logWarning(EventSource source, String message);

    void logInfo(EventSource source, String message);

    void logDebug(EventSource source, String message);
}
