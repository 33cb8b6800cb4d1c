package app.ads2;

/**
 * Builds ad objects on demand.
 *
 * @param <AdT> the type of the Ad object that this loader loads.
 */
public interface AdLoader2<AdT> {

  /** Whether the loader can load an ad with the given request and response. */
  boolean canLoad(ConfigPair request, AdResponse response);

  /** Use the given information to load an ad of the generic type. */
  ExecutingFuture<AdT> loadAd(ConfigPair request, AdResponse response);
}
