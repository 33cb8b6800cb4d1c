package app.ads2;

/**
 * Pairs a loader's request parameters with its load queue.
 */
public final class AdLoaderBundle<AdT extends AdCallbackBase> {

  /**
   * Request parameters, paired with the queue that processes ads of type AdT.
   */
  public final AdRequestProcessor requestParams;

  public final AdLoadQueue<AdT> adProcessor;

  public AdLoaderBundle(AdRequestProcessor requestParams, AdLoadQueue<AdT> adProcessor) {
    this.requestParams = requestParams;
    this.adProcessor = adProcessor;
  }
}
