package app.ads2;

/**
 * Loads an ad through a mediation adapter and its listener: loadAsync starts the adapter's load,
 * load builds the ad from the adapter's result.
 */
public interface AdLoaderContract<AdT, AdapterT, ListenerT extends ResultCallback8> {
    void loadAsync(ConfigPair configPair, AdResponse adResponse, AdapterListenerPair<AdapterT, ListenerT> adapterListenerPair) throws ApiException;

    AdT load(ConfigPair configPair, AdResponse adResponse, AdapterListenerPair<AdapterT, ListenerT> adapterListenerPair) throws ApiException, CustomAdError;
}
