/*
 * Runs ad loads one at a time and queues requests that arrive while a load is in flight.
 * processNext starts either the given request or, when given null, the oldest queued one. A
 * request is started only when the sliding-window limiter for its metadata key has room; otherwise
 * it is dropped and the next queued request is tried. The running load's future is kept as
 * currentFuture and reported to loadListener on the request's own executor.
 */
package app.ads2;

import common.AdUtils;
import ads.signals.AdsComponents;
import java.util.LinkedList;

import javax.annotation.concurrent.GuardedBy;

import ads.display.AdEventSink;
import ads.display.AdSharedPreferenceManager;

public final class AdLoadQueue<AdT extends AdCallbackBase> {
    public final AdStorage adStorage;
    public final AdLoaderCallbacks<AdT> adFactory;
    public final AdSettings requestFactory;

    @GuardedBy("this")
    public ExecutingFuture<QueueItem<AdT>> currentFuture;

    @GuardedBy("this")
    public ExecutorSource currentRequest;

    @GuardedBy("this")
    public ListenableFutureImpl<QueueItem<AdT>> pendingLoad;

    @GuardedBy("this.pendingTopOffs")
    public final LinkedList<ExecutorSource> pendingRequests;

    @GuardedBy("this")
    public int state = 1;
    public final ResultCallback7<QueueItem<AdT>> loadListener = (ResultCallback7<QueueItem<AdT>>) (ResultCallback7) new AdStateListener(this);

    public AdLoadQueue(AdStorage adStorage, AdSettings requestFactory, AdLoaderCallbacks<AdT> adFactory) {
        this.adStorage = adStorage;
        this.requestFactory = requestFactory;
        this.adFactory = adFactory;
        this.pendingRequests = new LinkedList<>();
        this.requestFactory.listener = new PendingRequestListener(this);
    }

    /**
     * Pass a new request, or null to drain the queue. While a load is running, a non-null request
     * is appended. When idle, a non-null request runs ahead of anything already queued.
     */
    public final synchronized void processNext(ExecutorSource executorSource) {
        synchronized (this.pendingRequests) {
            Flag<Boolean> flag = Flags2.QUEUE_REQUIRES_SETTING;
            // With this flag on and the settings disabled, both the queue and the incoming request
            // are discarded.
            if (FlagsHolder.instance.flags.get(flag).booleanValue()) {
                AdEventSink settingsStore = AdsComponents.instance.networkClient.getInitState();
                if (!((AdSharedPreferenceManager) settingsStore).getSettings().enabled) {
                    this.pendingRequests.clear();
                    return;
                }
            }
            ExecutingFuture<QueueItem<AdT>> executingFuture = this.currentFuture;
            if (executingFuture != null && !executingFuture.isDone()) {
                // A load is still running; keep the request for later.
                if (executorSource != null) {
                    this.pendingRequests.add(executorSource);
                }
                return;
            }
            if (executorSource == null && this.pendingRequests.isEmpty()) {
                return;
            }
            if (executorSource == null) {
                executorSource = this.pendingRequests.pollFirst();
            }
        }
        // A request with no metadata, or whose key's limiter is full, is not loaded. Example: with
        // maxAds 3, a limiter holding 3 entries gives canLoad false, while a key with no limiter
        // always loads.
        if (executorSource.getMetadata() != null) {
            AdStorage adStorage = this.adStorage;
            MetadataSource key = executorSource.getMetadata();
            AdRequestProcessor adStorageImpl = (AdRequestProcessor) adStorage;
            boolean canLoad;
            synchronized (adStorageImpl) {
                SlidingWindowLimiter slidingWindowLimiter = adStorageImpl.limiters.get(key);
                canLoad = slidingWindowLimiter == null || slidingWindowLimiter.size() < adStorageImpl.config.maxAds;
            }
            if (canLoad) {
                this.currentRequest = executorSource.getSource();
                this.pendingLoad = new ListenableFutureImpl<>();
                AdLoaderCallbacks<AdT> adFactory = this.adFactory;
                ExecutorSource currentRequest = this.currentRequest;
                RequestHandler requestLoader = adFactory.requestLoader;
                CallbackBinding queuedRequest = (CallbackBinding) currentRequest;
                // The future is stored before the listener is attached, so a later call sees the
                // load as running.
                AdUtils.addCallback(this.currentFuture = requestLoader.handle(queuedRequest.requestParams, queuedRequest.adSession), this.loadListener, executorSource.getExecutor());
                return;
            }
        }
        // Each recursive call takes one queued request, so the recursion stops once the queue is
        // empty or a load starts.
        processNext(null);
    }
}
