package app.ads2;

/**
 * Told of a session (a loaded JavaScript engine) when it is ready: a Consumer2 of the session.
 */
public interface SessionListener extends Consumer2 {
}
