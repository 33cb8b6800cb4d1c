/*
 * Turns a request pair into a future holding its metadata, its payload and any cached entry taken
 * for that metadata. Under the processor's lock it polls the limiter kept for the metadata, counts
 * misses, and snapshots and resets the limiter's window state. On a hit it posts that snapshot to
 * the entry's event bus. When an entry and a payload are both present, it also starts a cache-hit
 * removal task on the renderer pipeline and feeds its result to the handler's pending-result
 * callback.
 */
package app.ads2;

import app.parse.AppLogs;
import java.util.concurrent.Executor;

public final class CacheLoader implements AsyncFunction {
    public final AdRequestHandler cache;
    public final RequestParams keyGenerator;
    public final PrefetchListener loader;

    public CacheLoader(AdRequestHandler cache, RequestParams keyGenerator, PrefetchListener loader) {
        this.cache = cache;
        this.keyGenerator = keyGenerator;
        this.loader = loader;
    }

    @Override
    public final ExecutingFuture apply(Object input) {
        AdRequestHandler cache = this.cache;
        RequestParams keyGenerator = this.keyGenerator;
        PrefetchListener loader = this.loader;
        NullableResponsePair adRequest = (NullableResponsePair) input;
        // The handler check comes before any lookup, so a null handler fails the call even when
        // metadata is null.
        if (cache == null) {
            throw new NullPointerException();
        }
        MetadataSource metadata = adRequest.metadata;
        ParcelableAdInfo payload = adRequest.payload;

        QueueItem request;

        if (metadata != null) {
            // "request" receives the entry taken from the cache, if any.
            AdRequestProcessor requestCache = (AdRequestProcessor) cache.executor;
            // Lookup, poll, statistics, state reset and trim all run under one lock on the
            // processor, so concurrent calls cannot interleave between these steps.
            synchronized (requestCache) {
                SlidingWindowLimiter requestData = requestCache.limiters.get(metadata);
                if (requestData != null) {
                    request = requestData.poll();
                    if (request == null) {
                        requestCache.stats.hits++;
                    }
                    Stats tracker = requestData.stats;
                    // The copy is taken before enabled and sampleRate are cleared, so the posted
                    // flags carry the old values. A window with enabled true and sampleRate 5 is
                    // reported as true and 5, while the limiter is left at false and 0.
                    WindowState snapshot = tracker.tracker.copy();
                    WindowState state = tracker.tracker;
                    state.enabled = false;
                    state.sampleRate = 0;
                    if (request != null) {
                        MessageBuilder messageBuilder = MessageType.newBuilder2();
                        AdsMessageBuilder entryBuilder = AdsMessage.newBuilder2();
                        entryBuilder.setCacheMode(CacheMode.IN_MEMORY);
                        ProtoBuilder3 flagsBuilder =
                                (ProtoBuilder3) PlaybackFlags.DEFAULT_INSTANCE.createBuilder();
                        boolean enabled = snapshot.enabled;
                        // An instance that was already built is made mutable again before each
                        // field write.
                        if (flagsBuilder.isBuilt) {
                            flagsBuilder.ensureMutable();
                            flagsBuilder.isBuilt = false;
                        }
                        PlaybackFlags enabledFlags = flagsBuilder.instance;
                        // Bit 1 marks enabled as present and bit 2 marks sampleRate.
                        enabledFlags.bitField |= 1;
                        enabledFlags.enabled_ = enabled;
                        int sampleRate = snapshot.sampleRate;
                        if (flagsBuilder.isBuilt) {
                            flagsBuilder.ensureMutable();
                            flagsBuilder.isBuilt = false;
                        }
                        PlaybackFlags rateFlags = flagsBuilder.instance;
                        rateFlags.bitField |= 2;
                        rateFlags.sampleRate = sampleRate;
                        entryBuilder.setValue(flagsBuilder);
                        messageBuilder.addEntry(entryBuilder);
                        MessageType message = messageBuilder.build();

                        request.bus.events.post(new ListenerBinding(message));
                    }
                    requestCache.trim();
                } else {
                    // With no limiter for this metadata, the call counts a miss, and the pipeline
                    // step below is skipped because request is null.
                    requestCache.stats.misses++;
                    requestCache.trim();
                    request = null;
                }
            }
        } else {
            request = null;
        }

        ExecutingFuture result;
        if (metadata == null) {
            // Without metadata there is no cache access, and the future completes with null.
            result = AppLogs.immediateFuture(null);
        } else {
            // Cache-hit handling needs both a polled entry and a payload; otherwise only the
            // holder is returned.
            if (request != null && payload != null) {
                AdRequestPipeline pipeline =
                        ((AdFactory) loader.getRequestBuilder(keyGenerator.token).build()).getRenderer();
                SignalCache2 router = pipeline.executors;
                RenderEvent signal = RenderEvent.NOTIFY_CACHE_HIT;
                ResourceFetcher eventLog = pipeline.errorHandler;
                if (eventLog == null) {
                    throw new NullPointerException();
                }
                ExecutingFuture removal;
                // A null or empty ad string makes the removal a failed future with code 2, and the
                // event log is not called.
                if (StringUtils.isNullOrEmpty(payload.adString)) {
                    CodedException error = new CodedException(2, "Pool key missing from removeUrl call.");
                    removal = new FailedFuture<>(error);
                } else {
                    AsyncFunction transform = StreamParser.INSTANCE;
                    removal = eventLog.fetchWithFallback(payload, new EventLogRequestTask(eventLog),
                            new TaskFactory3(eventLog), transform);
                }
                // Both listeners are attached to the same transformed task. The pipeline callback
                // runs on the pipeline executor, then the pending-result callback runs on the
                // handler's second executor; a null pending result throws only after the first
                // listener is attached.
                ExecutingFuture task = router.transform(signal, removal).build();
                PipelineCallback callback = new PipelineCallback(pipeline);
                Executor executor = pipeline.executor;
                task.execute(new CallbackListener<>(task, callback), executor);
                ResultCallback7 pendingResult = cache.pendingResult;
                Executor executor2 = cache.executor2;
                if (pendingResult == null) {
                    throw new NullPointerException();
                }
                task.execute(new CallbackListener<>(task, pendingResult), executor2);
            }
            // The holder is returned on a miss too, with request null, and this future does not
            // wait for the removal task.
            result = AppLogs.immediateFuture(new AdRequestHolder<>(metadata, payload, request));
        }
        return result;
    }
}
