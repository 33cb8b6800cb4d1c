package app.ads2;

/** Holds the remote event callback and the runnable of an ad's state (ProviderFactory11 and
 * RunnableHolderProvider supply them). */
public final class AdStateProvider {
    public RemoteEventCallback callback;
    public Runnable runnable;

    public AdStateProvider() {
    }

    public AdStateProvider(RemoteEventCallback callback, Runnable runnable) {
        this.callback = callback;
        this.runnable = runnable;
    }
}
