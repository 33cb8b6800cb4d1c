package app.ads2;

/** The queue a SessionService is given at construction. */
public interface SessionQueue {
}
