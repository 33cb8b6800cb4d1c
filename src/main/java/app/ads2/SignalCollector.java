/*
 * Async step that stores the signal data on the incoming ad info and returns the fetcher's
 * fetchWithFallback future for it, using the dispatcher's cache endpoint, a calling-UID handler
 * and a payload reader built on that ad info.
 */
package app.ads2;

public final class SignalCollector implements AsyncFunction {
  @Override
  public final ExecutingFuture apply(Object input) {
    ParcelableAdInfo adInfo = (ParcelableAdInfo) input;
    // A null dispatcher throws NullPointerException before the ad info is changed.
    if (this.dispatcher == null) {
      throw null;
    }
    // Attach the signal input, then fetch the auction payload for it.
    adInfo.loadState = this.data;
    ResourceFetcher fetcher = this.dispatcher.errorHandler;
    SignalPayloadReader payloadBuilder = new SignalPayloadReader(adInfo);
    RemoteConnectionTask endpoint = fetcher.cacheStore;
    return fetcher.fetchWithFallback(
        adInfo, new FutureStarter(endpoint), new CallingUidRequestHandler(fetcher), payloadBuilder);
  }

  public final AdRequestPipeline dispatcher;

  public SignalCollector(AdRequestPipeline dispatcher, ParcelableKeyValue data) {
    this.dispatcher = dispatcher;
    this.data = data;
  }

  public final ParcelableKeyValue data;
}
