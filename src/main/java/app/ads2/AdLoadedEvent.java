package app.ads2;

/**
 * A listener of an app-open request, told when the request's load has ended.
 */
public interface AdLoadedEvent {
    void handle();
}
