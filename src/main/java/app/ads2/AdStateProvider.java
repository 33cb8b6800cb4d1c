package app.ads2;

/** Holds the remote event callback of an ad's state (ProviderFactory11 supplies it). */
public final class AdStateProvider {
    public RemoteEventCallback callback;
}
