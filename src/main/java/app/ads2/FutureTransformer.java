package app.ads2;

/** Starts fetching a resource for an ad request; the future gives the resource. */
public interface FutureTransformer<T> {
    ExecutingFuture<T> fetch(ParcelableAdInfo adInfo);
}
