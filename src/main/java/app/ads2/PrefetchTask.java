package app.ads2;

/**
 * Turns a prefetched request holder into a cached ad load, failing with code 1 when the holder is
 * incomplete.
 */
public final class PrefetchTask implements FutureFunction {
  public final AdLoaderWithFallback fetcher;

  public final AdSession callback;

  public PrefetchTask(AdLoaderWithFallback fetcher, AdSession callback) {
    this.fetcher = fetcher;
    this.callback = callback;
  }

  @Override
  public final ExecutingFuture apply(Object input) {
    try {
      AdLoaderWithFallback adLoaderWithFallback = fetcher;
      AdSession adSession = callback;
      AdRequestHolder loaders = (AdRequestHolder) input;
      // All three parts must be present; otherwise the PrefetchException below is thrown.
      if (loaders != null && loaders.adLoader != null && loaders.adConfig != null) {
        loaders.adLoader.requestParams.tracker.dispatch(new SynthesizeTask(MessageType.newBuilder2().addEntry(
            AdsMessage.newBuilder().setCacheMode(CacheMode.IN_MEMORY)
                .setFlags((ProtoBuilder3) PlaybackFlags.DEFAULT_INSTANCE.toBuilder())
            ).build()
        ));
        // A non-PrefetchedAdConfig here raises ClassCastException, which propagates unchanged.
        return adLoaderWithFallback.loadFromCache(
            loaders.adLoader, ((PrefetchedAdConfig) loaders.adConfig).request, adSession);
      }
      throw new PrefetchException(1, "Empty prefetch");
    } catch (Throwable thrown) {
      // Lets checked exceptions leave apply undeclared; rethrowUnchecked always throws.
      throw rethrowUnchecked(thrown);
    }
  }

  // Rethrows any exception, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
