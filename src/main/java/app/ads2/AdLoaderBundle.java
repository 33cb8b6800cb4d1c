package app.ads2;

/**
 * Pairs a loader's request parameters with its load queue.
 */
public final class AdLoaderBundle<AdT extends AdType> {

  /**
   * Request parameters, paired with the queue that processes ads of type AdT.
   */
  public final LoaderRequest requestParams;

  public final AdLoadQueue<AdT> adProcessor;

  public AdLoaderBundle(LoaderRequest requestParams, AdLoadQueue<AdT> adProcessor) {
    this.requestParams = requestParams;
    this.adProcessor = adProcessor;
  }
}
