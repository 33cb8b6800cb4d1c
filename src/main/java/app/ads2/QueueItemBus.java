package app.ads2;

/** The events of one pooled ad (QueueItem): the listeners told when CacheLoader takes it from the pool. */
public final class QueueItemBus {
    public final CacheHitListeners events = new CacheHitListeners();
}
