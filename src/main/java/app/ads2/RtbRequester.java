package app.ads2;

/**
 * Requests an ad from a real-time-bidding adapter and loads it.
 */
public interface RtbRequester {
    Object request(ConfigPair config, AdResponse adResponse, AdapterListenerPair pair) throws ApiException, CustomAdError;

    void loadAd(ConfigPair config, AdResponse adResponse, AdapterListenerPair pair) throws ApiException;
}
