package app.ads2;

/** An inspector loader's state: loadStarted completes once the load has begun; waiting tasks are its listeners. */
public final class ReadyState {
    public final SettableFutureImpl<Void> loadStarted = new SettableFutureImpl<>();
}
