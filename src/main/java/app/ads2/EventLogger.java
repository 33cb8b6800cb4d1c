/*
 * Logging callbacks at four levels, each naming its RenderEvent source; only logError also takes a
 * Throwable.
 */
package app.ads2;

public interface EventLogger {

    void logError(RenderEvent source, String message, Throwable error);

    void logWarning(RenderEvent source, String message);

    void logInfo(RenderEvent source, String message);

    void logDebug(RenderEvent source, String message);
}
