package app.ads2;

/** An ad's error state as a listener: it passes an error (null to clear it) to the ad's state broadcaster. */
public final class ResultEvent {
    public final AdStateBroadcaster listener;

    public ResultEvent(AdStateBroadcaster listener) {
        this.listener = listener;
    }

    public final void dispatchError(MessageType error) {
        this.listener.setError(error);
    }
}
