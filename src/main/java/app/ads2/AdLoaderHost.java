package app.ads2;

/**
 * Loads a mediation ad once its adapter reports that it is initialized: AdapterLoader sets it on
 * the adapter's listener (AdapterHolder) when the adapter still had to be initialized, and the
 * load then runs on the loader's executor (DelayedLoadTask).
 */
public final class AdLoaderHost {
    public final AdapterLoader loader;
    public final ConfigPair request;
    public final AdResponse response;
    public final AdapterListenerPair pair;

    public AdLoaderHost(AdapterLoader loader, ConfigPair request, AdResponse response, AdapterListenerPair pair) {
        this.loader = loader;
        this.request = request;
        this.response = response;
        this.pair = pair;
    }

    /** The adapter is initialized: load the ad. */
    public final void onInitialized() {
        this.loader.executor.execute(new DelayedLoadTask(this, this.request, this.response, this.pair));
    }
}
