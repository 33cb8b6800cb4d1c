package app.ads2;

/** What a session's signals go out through: the session's signal listeners. */
public final class UiDispatcher {
    public final ServiceSetCollection listeners;

    public UiDispatcher(ServiceSetCollection listeners) {
        this.listeners = listeners;
    }
}
