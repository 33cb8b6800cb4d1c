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

  /** The pool's answer to a cache lookup: the pool key, the request's payload and the pooled item (null on a miss). */
  public MetadataSource metadata;
  public ParcelableAdInfo payload;

  public AdRequestHolder(MetadataSource metadata, ParcelableAdInfo payload, QueueItem<AdT> adLoader) {
    this(adLoader, null);
    this.metadata = metadata;
    this.payload = payload;
  }
}
