package app.ads2;

/** Runs a deferred step when it is dispatched. */
public interface Dispatchable {
    void dispatch();
}
