package app.ads2;

/**
 * Groups getters for a MediaConfig, an AdRequestPipeline of AdT and a listener adapter.
 */
public interface AdFactory<AdT> {
    MediaConfig getAdapter();

    AdRequestPipeline<AdT> getRenderer();

    AdListenerAdapter2 getSignalProvider();
}
