package app.ads2;

/**
 * What an app-open load was asked with: the request info that its errors carry, and the listeners
 * told of the load's outcome.
 */
public final class RequestParameters {
    public final ConfigPair requestInfo;
    public final ListenerRegistry3<AdLoadedEvent> listeners;

    public RequestParameters(ConfigPair requestInfo, ListenerRegistry3<AdLoadedEvent> listeners) {
        this.requestInfo = requestInfo;
        this.listeners = listeners;
    }
}
