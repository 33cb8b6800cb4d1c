/*
 * Wraps a MediaSession built from a video and an audio RequestSpec and forwards its state changes
 * and errors to a PlaybackListener. setSources turns one or more URIs into media sources, resets
 * the session's pending request state and posts the source to the session worker's handler.
 * Transfer callbacks collect network DataSources and the CachingDataSource, which getContentLength
 * and getCacheBytesLoaded later read together with the running bytesLoaded count. release detaches
 * from the session and blocks until its worker stops; after that session is null, so setSources
 * and setPaused do nothing. Static counters track live instances and sources.
 */
package app.ads2;

import ads.display.ConfigManager;
import android.content.Context;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import ads.display.ConfigManager;

public final class ExoPlayerAdapter implements TransferListener, MetadataListener, SignalsMarker, Releasable, EventListener2 {
    public final Context context;
    public final CacheSettings config;
    /**
     * Held weakly so the adapter does not keep the AdView alive; handleMetadata must cope with get
     * returning null.
     */
    public final WeakReference<AdView> hostRef;
    public final TimeoutConfig loadState;
    public final RequestSpec audioRenderer;
    public final RequestSpec videoRenderer;
    public MediaSession session;
    public PlaybackListener listener;
    public final Set<WeakReference<ChildSession>> sessionRefs;
    /**
     * Network sources queued by handleMetadata and drained by getContentLength, which adds each
     * one's content-length into contentLength exactly once.
     */
    public final ArrayList<DataSource> pendingResponses;
    public final SparseStateHolder trackStates;
    /**
     * Raised by the constructor and lowered by finalize; sourceCount is raised by each setSources
     * call and lowered by each release that finds a session.
     */
    public static int instanceCount = 0;
    public static int sourceCount = 0;
    public final String streamUrl;
    public final int initialIndex;
    public boolean bufferEnabled;
    /**
     * Set by setSources and read by createMediaSource; it may be null when buffering is off.
     */
    public ByteBuffer pendingBuffer;
    public int bytesLoaded = 0;
    /**
     * Written from transfer callbacks and read by isCacheEnabled and the length and byte getters.
     */
    public volatile CachingDataSource cacheSource = null;
    public long contentLength = 0;
    public int retryCount = 0;

    public ExoPlayerAdapter(Context context, CacheSettings cacheSettings, AdView adView) {
        this.sessionRefs = new HashSet();
        this.context = context;
        this.config = cacheSettings;
        this.hostRef = new WeakReference<>(adView);
        this.loadState = new TimeoutConfig();
        this.audioRenderer = new AudioRequestSpec(this.context, DefaultHolder.DEFAULT, ConfigManager.handler, this);
        this.videoRenderer = new VideoRequestSpec(DefaultHolder.DEFAULT, null, true, ConfigManager.handler, this);
        this.trackStates = new FlagUtil(null);
        if (Logger2.Preconditions.isLoggable()) {
            String self = String.valueOf(this);
            Logger2.Preconditions.log("ExoPlayerAdapter initialize ".concat(self));
        }
        int i = instanceCount;
        instanceCount = i + 1;
        // Two renderers, video first; setPaused toggles indices 0 and 1 of trackStates.
        this.session = new MediaSession(new RequestSpec[]{this.videoRenderer, this.audioRenderer}, this.trackStates, this.loadState, null);
        // Registers for session events so onStateChanged and onError reach the PlaybackListener;
        // release removes this registration.
        this.session.listeners.add(this);
        this.bytesLoaded = 0;
        this.contentLength = 0L;
        this.retryCount = 0;
        this.pendingResponses = new ArrayList<>();
        this.cacheSource = null;
        // Falls back to an empty string when there is no host or its user agent is null.
        this.streamUrl = (adView == null || adView.getUserAgent() == null) ? "" : adView.getUserAgent();
        this.initialIndex = adView != null ? adView.getAdIndex() : 0;
        if (FlagsHolder.instance.flags.get(Flags2.sessionFlag).booleanValue()) {
            this.session.worker.sessionFlag = true;
        }
        // Only positive values from the host override the worker's settings; otherwise its
        // defaults stay.
        if (adView != null && adView.getRequestCode() > 0) {
            this.session.worker.jsEnabled = adView.getRequestCode();
        }
        // Returns early when there is no host or its height is not positive.
        if (adView == null || adView.getAdHeight() <= 0) {
            return;
        }
        this.session.worker.videoInterface = adView.getAdHeight();
    }

    @Override
    public final void onStateChanged(boolean playWhenReady, int state) {
        // Events arriving before a listener is assigned are dropped.
        if (this.listener != null) {
            this.listener.onCode(state);
        }
    }

    /**
     * For each index, sets enabled to !paused only when it differs and then sends message 10 to
     * the worker, so a repeated call with the same value sends nothing.
     */
    public final void setPaused(boolean paused) {
        if (this.session != null) {
            for (int i = 0; i < 2; i++) {
                SparseStateHolder trackStates = this.trackStates;
                boolean enabled = !paused;
                if (trackStates.enabledTypes.get(i) != enabled) {
                    trackStates.enabledTypes.put(i, enabled);
                    InvalidationListener invalidationListener = trackStates.listener;
                    if (invalidationListener != null) {
                        ((SessionWorker) invalidationListener).handler.sendEmptyMessage(10);
                    }
                }
            }
        }
    }

    public final AdLoadListener createMediaSource(Uri uri, String userAgent) {
        TokenProvider provider;
        // The whole source is served from a copy of bytes 0 to limit; absolute get reads them
        // without moving the buffer's position, and the copy isolates the provider from later
        // buffer changes.
        if (this.bufferEnabled && this.pendingBuffer.limit() > 0) {
            byte[] bytes = new byte[this.pendingBuffer.limit()];
            for (int k = 0; k < bytes.length; k++) {
                bytes[k] = this.pendingBuffer.get(k);
            }
            provider = () -> new ByteArrayDataSource(bytes);
        } else {
            boolean tryCacheFirst;
            // tryCacheFirst is true when both preferStreaming and allowFallback are on; otherwise
            // it is true only without a proxy, e.g. preferStreaming on, allowFallback off and
            // proxyEnabled true gives false.
            if (!FlagsHolder.instance.flags.get(Flags2.preferStreaming).booleanValue() || !FlagsHolder.instance.flags.get(Flags2.allowFallback).booleanValue()) {
                tryCacheFirst = !this.config.proxyEnabled;
            } else {
                tryCacheFirst = true;
            }
            // A positive chunkSize selects SessionFactory, otherwise TokenSupplier.
            provider = this.config.chunkSize > 0 ? new SessionFactory(this, userAgent, tryCacheFirst) : new TokenSupplier(this, userAgent, tryCacheFirst);
            if (this.config.proxyEnabled) {
                provider = new TokenProviderFactory(this, provider);
            }
            // Reached only when buffering is off or the buffer is empty, so a non-empty buffer
            // here means buffering is off; it is then combined with the network provider rather
            // than replacing it.
            if (this.pendingBuffer != null && this.pendingBuffer.limit() > 0) {
                byte[] bytes2 = new byte[this.pendingBuffer.limit()];
                for (int k = 0; k < bytes2.length; k++) {
                    bytes2[k] = this.pendingBuffer.get(k);
                }
                provider = new ByteSourceProvider(provider, bytes2);
            }
        }
        // The useProcessor flag picks between the two processor factories; this adapter is passed
        // as the source's listener.
        return new MediaSourceImpl(uri, provider, FlagsHolder.instance.flags.get(Flags2.useProcessor).booleanValue() ? ProcessorFactory2.INSTANCE : LegacyProcessorFactory.INSTANCE, this.config.segmentSize, ConfigManager.handler, this, this.config.bufferCount);
    }

    public final boolean isCacheEnabled() {
        return this.cacheSource != null && this.cacheSource.valid;
    }

    public final void setSources(Uri[] sourceUris, String userAgent, ByteBuffer bufferData, boolean useBufferEnabled) {
        if (this.session == null) {
            return;
        }
        this.pendingBuffer = bufferData;
        this.bufferEnabled = useBufferEnabled;
        AdLoadListener mediaSource;
        // A single URI is used directly; several are wrapped in a CompositeDataSource in the same
        // order, and an empty array gives a composite with no sources.
        if (sourceUris.length == 1) {
            mediaSource = createMediaSource(sourceUris[0], userAgent);
        } else {
            AdLoadListener[] sources = new AdLoadListener[sourceUris.length];
            for (int i = 0; i < sourceUris.length; i++) {
                sources[i] = createMediaSource(sourceUris[i], userAgent);
            }
            mediaSource = new CompositeDataSource(sources);
        }
        MediaSession session = this.session;
        // Listeners are notified only when metadata or an error was actually present and has just
        // been cleared.
        if (!session.requestMeta.isEmpty() || session.error != null) {
            session.requestMeta = RequestMeta.EMPTY;
            session.error = null;
            for (EventListener2 eventListener2 : session.listeners) {
                eventListener2.onEvent(session.requestMeta, session.error);
            }
        }
        // A pending request is cleared, the track state emptied and the request promoted to
        // current before listeners hear onRequest.
        if (session.requestPending) {
            session.requestPending = false;
            session.state = TrackGroupSet.EMPTY;
            session.currentRequest = session.request;
            // Throws NullPointerException here if the session has no loader.
            session.loader.getClass();
            for (EventListener2 listener : session.listeners) {
                listener.onRequest(session.state, session.currentRequest);
            }
        }
        session.requestCount++;
        // The count is raised before the source is handed to the worker thread, which processes it
        // asynchronously.
        session.worker.handler.obtainMessage(0, 1, 0, mediaSource).sendToTarget();
        sourceCount++;
    }

    @Override
    public final void finalize() throws Throwable {
        instanceCount--;
        if (Logger2.Preconditions.isLoggable()) {
            String self = String.valueOf(this);
            Logger2.Preconditions.log("ExoPlayerAdapter finalize ".concat(self));
        }
    }

    @Override
    public final void onTransferStart(Object source, DataSpec spec) {
        // A source that is not a DataSource2 throws ClassCastException here.
        handleMetadata((DataSource2) source, spec);
    }

    /**
     * Removes this listener first so no callbacks arrive during shutdown; a second call finds
     * session null and does nothing.
     */
    public final void release() {
        if (this.session != null) {
            this.session.listeners.remove(this);
            MediaSession session = this.session;
            SessionWorker worker = session.worker;
            synchronized (worker) {
                // Sends message 6 and waits on the worker's monitor until it reports stopped, so
                // the call blocks until the worker calls notify after setting stopped.
                if (!worker.stopped) {
                    worker.handler.sendEmptyMessage(6);
                    // The loop repeats the wait after spurious wakeups until stopped is true.
                    while (!worker.stopped) {
                        try {
                            worker.wait();
                        } catch (InterruptedException e) {
                            // An interrupt does not end the wait; the thread's interrupt status is
                            // restored and the loop keeps checking stopped.
                            Thread.currentThread().interrupt();
                        }
                    }
                    worker.thread.quit();
                }
            }
            // Drops any callbacks still queued on the session's handler so none run after release.
            session.handler.removeCallbacksAndMessages(null);
            this.session = null;
            int i = sourceCount;
            sourceCount = i - 1;
        }
    }

    /**
     * DataSource is checked first and queued for length counting; a CachingDataSource becomes the
     * cache source; any other type is ignored.
     */
    public final void handleMetadata(DataSource2 source, DataSpec spec) {
        if (source instanceof DataSource) {
            this.pendingResponses.add((DataSource) source);
            return;
        }
        if (source instanceof CachingDataSource) {
            this.cacheSource = (CachingDataSource) source;
            AdView adView = this.hostRef.get();
            // Cache hit and download figures are reported as strings, posted to the shared
            // handler, only when allowFallback is on, the host is still alive and the source is
            // reportable.
            if (FlagsHolder.instance.flags.get(Flags2.allowFallback).booleanValue() && adView != null && this.cacheSource.reportable) {
                HashMap map = new HashMap();
                map.put("gcacheHit", String.valueOf(this.cacheSource.hit));
                map.put("gcacheDownloaded", String.valueOf(this.cacheSource.downloaded));
                ConfigManager.handler.post(new GcacheInfoEventRunnable(adView, map));
            }
        }
    }

    public final void addBytesRead(int bytes) {
        // Shares the same counter as onBytesTransferred.
        this.bytesLoaded += bytes;
    }

    @Override
    public final void onBytesTransferred(Object source, int bytes) {
        this.bytesLoaded += bytes;
    }

    public final long getCacheBytesLoaded() {
        if (isCacheEnabled()) {
            // With a cache hit the count is capped at the cached size, e.g. 5000 bytes loaded and
            // 3000 cached gives 3000; a miss gives 0.
            return this.cacheSource.hit ? Math.min(this.bytesLoaded, this.cacheSource.cachedBytes) : 0L;
        }
        return 0L;
    }

    public final long getContentLength() {
        if (isCacheEnabled()) {
            CachingDataSource cacheSource = this.cacheSource;
            CacheReader reader = cacheSource.reader;
            // -1 means unknown and is returned when there is no reader, the lookup is still
            // running or it failed.
            long length = -1L;
            if (reader != null) {
                if (cacheSource.knownLength.get() != -1L) {
                    length = cacheSource.knownLength.get();
                } else {
                    // the length is looked up once in the background and read when ready
                    synchronized (cacheSource) {
                        // The lock ensures only one lookup task is ever submitted for this cache
                        // source.
                        if (cacheSource.lengthFuture == null) {
                            cacheSource.lengthFuture = ThreadPools.DEFAULT.submit(new ContentLengthTask(cacheSource));
                        }
                    }
                    // isDone is checked first so get cannot block the caller; compareAndSet keeps
                    // a length that was already stored.
                    if (cacheSource.lengthFuture.isDone()) {
                        try {
                            cacheSource.knownLength.compareAndSet(-1L, cacheSource.lengthFuture.get().longValue());
                        } catch (ExecutionException | InterruptedException e) {
                            // A failed lookup leaves knownLength at -1, and later calls find the
                            // same finished future.
                            return length;
                        }
                        length = cacheSource.knownLength.get();
                    }
                }
            }
            return length;
        }
        // Without a cache, each queued response is removed and its first content-length header
        // value, matched case-insensitively, is added; a missing or unparseable value adds 0, e.g.
        // responses with 1000 and abc raise the total by 1000.
        while (!this.pendingResponses.isEmpty()) {
            long total = this.contentLength;
            DataSource response = this.pendingResponses.remove(0);
            long length = 0;
            Map<String, List<String>> responseHeaders = response.getResponseHeaders();
            if (responseHeaders != null) {
                Iterator<Map.Entry<String, List<String>>> it = responseHeaders.entrySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Map.Entry<String, List<String>> next = it.next();
                    try {
                        // Only the first value in the header's list is read; a
                        // NumberFormatException is swallowed and the scan moves on to later
                        // headers.
                        if (next != null && next.getKey() != null && "content-length".equalsIgnoreCase(next.getKey()) && next.getValue() != null && next.getValue().get(0) != null) {
                            length = Long.parseLong(next.getValue().get(0));
                            break;
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }
            // The total accumulates across calls, so it always covers every response drained so
            // far.
            this.contentLength = total + length;
        }
        return this.contentLength;
    }

    @Override
    public final void onError(WrappingException error) {
        if (this.listener != null) {
            // Player errors are reported as a warning named onPlayerError.
            this.listener.onWarning("onPlayerError", error);
        }
    }

    /**
     * These remaining session callbacks need no handling here and are left empty.
     */
    @Override
    public final void onChanged(boolean loading) {
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void onRequest(TrackGroupSet requestState, RequestData requestData) {
    }

    @Override
    public final void onResult(PlaybackParameters state) {
    }

    @Override
    public final void onEvent(RequestMeta requestMeta, Object manifest) {
    }
}
