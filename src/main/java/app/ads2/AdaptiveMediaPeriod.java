/*
 * Loads media from one URI as a period with one sample queue per track, tracking which streams are
 * active and where loading must restart after a seek. Each load is a MediaLoadable run by a
 * PeriodLoader task on the calling thread's Looper; startLoading applies any pending reset
 * position before the task starts. Track selection binds or releases ServiceBinding streams and
 * may call seekToUs. seekToUs either seeks inside every active queue or records
 * pendingResetPositionUs and then cancels the load or resets the queues. The value
 * -9223372036854775807L marks an unset time in pendingResetPositionUs, endPositionUs and the seek
 * map's current time.
 */
package app.ads2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import app.common.Preconditions;

import java.io.IOException;

public final class AdaptiveMediaPeriod implements MediaLoader {
    /**
     * Number of ServiceBinding streams handed out; selectTracks changes it in step with each flip
     * of an entry in streamActive.
     */
    public int activeStreamCount;
    public SignalListener2 callback;
    public final AdResponseHandler chunkSourceFactory;
    public long endPositionUs;
    public long firstLoadStartMs;
    public final Runnable maybePrepareRunnable;
    public final Runnable maybeThrowRunnable;
    public final Handler mainHandler;
    public final int minLoadableRetryCount;
    public final Handler eventHandler;
    public final SignalsMarker eventListener;
    public final long loadFlags;
    public final OneShotLatch loadControl;
    public final PeriodLoader loader;
    public final BufferPool allocator;
    public final SparseArray<SampleDataQueue> sampleQueues;
    public final ExtractorSelector sampleStreamBuilder;
    public final Uri uri;
    public AdTimer seekMap;
    public final DataSource2 dataSourceFactory;
    public boolean loadingFinished;
    public int bufferedChunks;
    public boolean preparePending;
    public TrackGroupSet trackGroups;
    public boolean[] streamActive;
    public boolean[] streamEnabled;
    public boolean streamsInitialized;
    public boolean discontinuityPending;
    public long pendingResetPositionUs;
    public boolean released;

    public AdaptiveMediaPeriod(Uri dpiUri, DataSource2 dpiFactory, StreamExtractor[] extractors, int loadFlags, Handler mainHandler, SignalsMarker eventListener, AdResponseHandler chunkSource, BufferPool bufferPool, int adCacheSize) {
        this.uri = dpiUri;
        this.dataSourceFactory = dpiFactory;
        // The constructor's loadFlags argument becomes the retry count, and adCacheSize becomes
        // loadFlags. startLoading treats a retry count of -1 as a request to pick 3 or 6.
        this.minLoadableRetryCount = loadFlags;
        this.eventHandler = mainHandler;
        this.eventListener = eventListener;
        this.chunkSourceFactory = chunkSource;
        this.allocator = bufferPool;
        this.loadFlags = adCacheSize;
        this.loader = new PeriodLoader();
        this.sampleStreamBuilder = new ExtractorSelector(extractors, this);
        this.loadControl = new OneShotLatch();
        this.maybePrepareRunnable = new MaybePrepareRunnable(this);
        this.maybeThrowRunnable = new DeferredTaskRunner(this);
        // Created with no Looper argument, so it binds to the constructing thread's Looper.
        // prepareAsync and setSeekMap post maybePrepareRunnable through it.
        this.mainHandler = new Handler();
        this.pendingResetPositionUs = -9223372036854775807L;
        this.sampleQueues = new SparseArray<>();
        // -1 means no load has reported a start time yet; updateFirstLoadStart replaces it once.
        this.firstLoadStartMs = -1;
    }

    @Override
    public final void prepare(SignalListener2 adapter, long j) {
        // The load latch is signalled before the first startLoading. The position argument is not
        // used.
        this.callback = adapter;
        this.loadControl.trySignal();
        startLoading();
    }

    @Override
    public final long getNextLoadPositionUs() {
        long min;
        // A released period reports Long.MIN_VALUE, and a pending reset reports its target. With
        // perStreamTiming, the result is the minimum of the enabled queues' largest timestamps;
        // otherwise it is the maximum over all queues. For example, queues at 5000 and 8000 give
        // 5000 in the first case and 8000 in the second. A result of Long.MIN_VALUE, as when the
        // maximum is taken over no queues, falls back to seekPositionUs.
        if (this.released) {
            return Long.MIN_VALUE;
        }
        if (hasPendingReset()) {
            return pendingResetPositionUs;
        }
        int i;
        if (perStreamTiming) {
            min = Long.MAX_VALUE;
            for (i = 0; i < this.sampleQueues.size(); i++) {
                if (this.streamEnabled[i]) {
                    min = Math.min(min, this.sampleQueues.valueAt(i).getLargestQueuedTimestampUs());
                }
            }
        } else {
            min = getMaxSampleQueueTimeUs();
        }
        return min == Long.MIN_VALUE ? seekPositionUs : min;
    }

    /**
     * Sums each queue's metadata queueSize plus absoluteReadIndex; for example, queues holding 3+2
     * and 1+0 give 6. startLoading stores this in bufferedChunks before each load.
     */
    public final int countQueuedChunks() {
        int i = 0;
        for (int i2 = 0; i2 < this.sampleQueues.size(); i2++) {
            SampleMetadataQueue adCacheFactory = this.sampleQueues.valueAt(i2).metadataQueue;
            i += adCacheFactory.queueSize + adCacheFactory.absoluteReadIndex;
        }
        return i;
    }

    public final long getMaxSampleQueueTimeUs() {
        long j = Long.MIN_VALUE;
        for (int i = 0; i < this.sampleQueues.size(); i++) {
            j = Math.max(j, this.sampleQueues.valueAt(i).getLargestQueuedTimestampUs());
        }
        return j;
    }

    @Override
    public final boolean continueLoading(long positionUs) {
        // Refuses while released, or while a seek is pending and no stream is active.
        if (released || (seekPending && activeStreamCount == 0)) {
            return false;
        }
        boolean performer2 = this.loadControl.trySignal();
        // If a load is already running, only the latch signal result is returned and no second
        // load starts.
        if (loader.isLoading()) {
            return performer2;
        }
        startLoading();
        return true;
    }

    public boolean perStreamTiming;
    /**
     * Works in two passes. The first pass releases streams whose selection is gone or may not be
     * kept, finding each one's queue by the stream's flags value and discarding it. The second
     * pass binds each new selection to its group's index in trackGroups.
     */
    @Override
    public final long selectTracks(TrackSelectionRequest[] selections, boolean[] mayRetainStreamFlags, ServiceBinding[] streams, boolean[] streamResetFlags, long positionUs) {
        // Selection is allowed only while seekPending is set; otherwise checkState fails.
        Preconditions.checkState(seekPending);
        for (int i = 0; i < selections.length; i++) {
            if (streams[i] != null && (selections[i] == null || !mayRetainStreamFlags[i])) {
                int binderCount = streams[i].flags;
                Preconditions.checkState(streamActive[binderCount]);
                activeStreamCount--;
                streamActive[binderCount] = false;
                sampleQueues.valueAt(binderCount).discard();
                streams[i] = null;
            }
        }

        boolean needDiscard = false;
        for (int i = 0; i < selections.length; i++) {
            if (streams[i] == null && selections[i] != null) {
                TrackSelectionRequest trackSelection = selections[i];
                // Each selection must pick exactly track 0 of its group.
                Preconditions.checkState(trackSelection.tracks.length == 1);
                Preconditions.checkState(trackSelection.tracks[0] == 0);
                int index = trackGroups.indexOf(trackSelection.group);
                Preconditions.checkState(!streamActive[index]);
                activeStreamCount++;
                streamActive[index] = true;
                streams[i] = new ServiceBinding(this, index);
                streamResetFlags[i] = true;
                needDiscard = true;
            }
        }

        // On the first selection, the queues of tracks that were not chosen are emptied.
        if (!streamsInitialized) {
            int trackCount = sampleQueues.size();
            for (int i = 0; i < trackCount; i++) {
                if (!streamActive[i]) {
                    sampleQueues.valueAt(i).discard();
                }
            }
        }
        // With no stream left, any running load is cancelled and no discontinuity will be
        // reported.
        if (activeStreamCount == 0) {
            discontinuityPending = false;
            if (loader.isLoading()) {
                loader.pendingLoad.cancel(false);
            }
        } else {
            // The first call seeks unless it starts at 0, and later calls seek only if a new
            // stream was bound. For example, a first call at 2000 seeks there, flags every bound
            // stream for reset, and returns the position seekToUs settled on.
            boolean bool = streamsInitialized ? needDiscard : positionUs != 0L;
            if (bool) {
                positionUs = seekToUs(positionUs);
                for (int i = 0; i < streams.length; i++) {
                    if (streams[i] != null) {
                        streamResetFlags[i] = true;
                    }
                }
            }
        }
        streamsInitialized = true;
        return positionUs;
    }

    @Override
    public final void maybeThrowPrepareError() throws IOException {
        loader.maybeThrowError(Integer.MIN_VALUE);
    }

    /**
     * Keeps only the first load's start time; later loads leave it unchanged.
     */
    public final void updateFirstLoadStart(MediaLoadable adLoadable) {
        if (firstLoadStartMs == -1) {
            firstLoadStartMs = adLoadable.startTimeMs;
        }
    }

    public final void onChunkLoadCompleted(MediaLoadable adLoadable, boolean flag) {
        updateFirstLoadStart(adLoadable);
        // A true flag only records the start time. Otherwise, with streams active, each queue is
        // reset according to whether its stream is active, and the callback then receives this
        // period.
        if (flag) {
            return;
        }
        if (activeStreamCount > 0) {
            int size = sampleQueues.size();
            for (int i = 0; i < size; i++) {
                sampleQueues.valueAt(i).reset(streamActive[i]);
            }
            callback.onResult(this);
        }
    }

    public final void startLoading() {
        final MediaLoadable adLoadable = new MediaLoadable(
                this,
                this.uri,
                this.dataSourceFactory,
                this.sampleStreamBuilder,
                this.loadControl
        );
        // A pending seek must carry a reset position. If an end position is set and the reset
        // target is at or past it, the period is marked released and nothing loads. For example,
        // with an end of 10000, a target of 10000 stops here, while 9999 goes on to load.
        if (this.seekPending) {
            Preconditions.checkState(hasPendingReset());
            if (!(this.endPositionUs == -9223372036854775807L || pendingResetPositionUs < this.endPositionUs)) {
                this.released = true;
                this.pendingResetPositionUs = -9223372036854775807L;
                return;
            }
            // The seek map turns the target into the request timestamp, while the raw target goes
            // into resetPositionUs. The field is cleared only after the local copy is taken.
            long elapsedSince = this.seekMap.elapsedSince(pendingResetPositionUs);
            long pendingResetPositionUs = this.pendingResetPositionUs;
            adLoadable.positionRequest.timestamp = elapsedSince;
            adLoadable.resetPositionUs = pendingResetPositionUs;
            adLoadable.isSeeking = true;
            this.pendingResetPositionUs = -9223372036854775807L;
        }
        bufferedChunks = countQueuedChunks();
        // A set retry count wins. For -1, a seek before any load has started uses 3 if a seek map
        // exists with a set current time, and 6 otherwise; every other case uses 3.
        int i = this.minLoadableRetryCount == -1 ? (this.seekPending && firstLoadStartMs == -1) ? (seekMap != null && seekMap.currentTime() != -9223372036854775807L) ? 3 : 6 : 3 : this.minLoadableRetryCount;
        PeriodLoader periodLoader = this.loader;
        // Loads need a Looper on the calling thread; checkState fails on a thread without one.
        Looper looper = Looper.myLooper();
        Preconditions.checkState(looper != null);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        PeriodLoader.LoadTask<MediaLoadable> loadTask = new PeriodLoader.LoadTask<>(periodLoader, looper, adLoadable, this, i, elapsedRealtime);
        loadTask.start(0);
    }

    /**
     * Creates queues lazily, one per id; the type argument is not used. Each new queue reports to
     * this period as its listener.
     */
    public final SampleDataQueue getOrCreateSampleQueue(int id, int type) {
        SampleDataQueue sampleQueue = sampleQueues.get(id);
        if (sampleQueue == null) {
            sampleQueue = new SampleDataQueue(allocator);
            sampleQueue.listener = this;
            sampleQueues.put(id, sampleQueue);
        }
        return sampleQueue;
    }

    public long seekPositionUs;
    /**
     * When the seek map's isExpired is false, the position is forced to 0, so 10000 becomes 0.
     * With no pending reset, each active queue tries seekTo in turn. The first failure, or a reset
     * that is already pending, leads to the reset branch. That branch clears released, then
     * cancels a running load or, if none is running, resets every queue.
     */
    @Override
    public final long seekToUs(long j) {
        boolean seekToPositionUs = seekMap.isExpired();
        if (!seekToPositionUs) {
            j = 0;
        }
        this.seekPositionUs = j;
        int size = this.sampleQueues.size();
        seekToPositionUs = !hasPendingReset();
        int i = 0;
        while (true) {
            if (!seekToPositionUs) {
                // The position is not inside the buffered samples, so loading restarts there.
                this.pendingResetPositionUs = j;
                this.released = false;
                if (this.loader.isLoading()) {
                    this.loader.pendingLoad.cancel(false);
                } else {
                    for (int sampleQueueCount = 0; sampleQueueCount < size; sampleQueueCount++) {
                        sampleQueues.valueAt(sampleQueueCount).reset(streamActive[sampleQueueCount]);
                    }
                }
                break;
            }
            if (i >= size) {
                break;
            }
            if (this.streamActive[i]) {
                seekToPositionUs = this.sampleQueues.valueAt(i).seekTo(j, false);
            }
            i++;
        }
        this.discontinuityPending = false;
        return j;
    }

    public boolean seekPending;

    /**
     * Marks prepare as pending and leaves the check to the main handler.
     */
    public final void prepareAsync() {
        preparePending = true;
        mainHandler.post(maybePrepareRunnable);
    }

    /**
     * Stores the map, then posts the prepare check again.
     */
    public final void setSeekMap(AdTimer seekMap) {
        this.seekMap = seekMap;
        mainHandler.post(maybePrepareRunnable);
    }

    @Override
    public final long getBufferedPositionUs() {
        // No active streams counts as nothing buffered and is reported as Long.MIN_VALUE.
        return activeStreamCount == 0 ? Long.MIN_VALUE : getNextLoadPositionUs();
    }

    @Override
    public final void discardBuffer(long positionUs) {
    }

    public final boolean hasPendingReset() {
        return pendingResetPositionUs != -9223372036854775807L;
    }

    @Override
    public final long readDiscontinuity() {
        // Reports the last seek position once; after that it returns the unset value until a
        // discontinuity is pending again.
        if (discontinuityPending) {
            discontinuityPending = false;
            return seekPositionUs;
        }
        return -9223372036854775807L;
    }

    @Override
    public final TrackGroupSet getTrackGroups() {
        return trackGroups;
    }
}
