package app.ads2;

/**
 * Pairs a queued loader with its executor source. Both references are fixed at construction.
 */
public final class AdRequestHolder<AdT extends AdCallbackBase> {
  public final QueueItem<AdT> adLoader;
  public final ExecutorSource adConfig;

  public AdRequestHolder(QueueItem<AdT> adLoader, ExecutorSource adConfig) {
    this.adLoader = adLoader;
    this.adConfig = adConfig;
  }
}
