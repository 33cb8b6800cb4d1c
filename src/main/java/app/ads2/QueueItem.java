package app.ads2;

import ads.signals.AdsComponents;

/**
 * One preloaded ad in a load queue: the rendered ad once it is ready, the loader's result that
 * made it, the rendering info to build a fresh request with, and the wall-clock time it entered
 * the queue (its age decides when the queue drops it).
 */
public final class QueueItem<AdT> {
    public AdT cachedResult;
    public Object result;
    public ConfigPair renderingInfo;
    public final QueueItemBus bus = new QueueItemBus();
    public final long enqueuedAt = AdsComponents.instance.appExecutor.wallTimeMillis();
}
