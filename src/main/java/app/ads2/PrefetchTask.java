/*
 * Turns an ad request holder into a cache load. If the holder carries both a loader and a config,
 * it first posts a default in-memory playback message on the loader's event bus. It then asks the
 * fetcher to load from cache, using the config's request parameters and the listener. Otherwise it
 * throws a prefetch exception.
 */
package app.ads2;

public final class PrefetchTask implements FutureFunction {
  public final AdLoaderWithFallback fetcher;

  public final PrefetchListener callback;

  public PrefetchTask(AdLoaderWithFallback fetcher, PrefetchListener callback) {
    this.fetcher = fetcher;
    this.callback = callback;
  }

  @Override
  public final ExecutingFuture apply(Object input) {
    try {
      AdLoaderWithFallback adLoaderWithFallback = fetcher;
      PrefetchListener adSession = callback;
      AdRequestHolder loaders = (AdRequestHolder) input;
      if (loaders != null && loaders.adLoader != null && loaders.adConfig != null) {
        loaders.adLoader.bus.events.post(new ListenerBinding(MessageType.newBuilder2().addEntry(
            AdsMessage.newBuilder2().setCacheMode(CacheMode.IN_MEMORY)
                .setValue((ProtoBuilder3) PlaybackFlags.DEFAULT_INSTANCE.toBuilder())
            ).build()
        ));
        // A non-CallbackBinding here raises ClassCastException, which propagates unchanged.
        return adLoaderWithFallback.loadFromCache(
            loaders.adLoader, ((CallbackBinding) loaders.adConfig).requestParams, adSession);
      }
      // A null holder, or one missing its loader or config, ends here with code 1.
      throw new PrefetchException(1, "Empty prefetch");
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  // Rethrows any exception, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable leaves unchanged.
    throw (T) thrown;
  }
}
