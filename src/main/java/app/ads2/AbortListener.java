package app.ads2;

/** A listener told when a session's load is aborted; CancelBinder holds them with their executors. */
public interface AbortListener {
    void onAbort(AdError2 error);
}
