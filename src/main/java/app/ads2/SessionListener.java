package app.ads2;

/**
 * Told of a session (a loaded JavaScript engine) when it is ready.
 */
public interface SessionListener {
    void accept(Object session);
}
