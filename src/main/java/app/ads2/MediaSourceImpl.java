/*
 * Media source for one URI with a single period. start reports a placeholder timeline with unknown
 * duration, createRequest builds an AdaptiveMediaPeriod for period 0, and setCallback tears that
 * period down. onResult forwards later timelines depending on whether a known duration was already
 * seen. start must run before onResult, which uses the callback stored there.
 */
package app.ads2;

import android.net.Uri;
import android.os.Handler;

import java.io.IOException;

import ads.api.Preconditions;

public final class MediaSourceImpl implements AdLoadListener, AdResponseHandler {
  public final Uri uri;
  public final TokenProvider allocator;
  public final ResultSource2 clock;
  public final int bufferSize;
  public final Handler handler;
  public final SignalsMarker eventListener;
  public final int retryLimit;
  public final PeriodHolder loadState;

  public AdResponseHandler callback;
  public RequestMeta pendingTimeline;
  public boolean wasSeekable;

  public MediaSourceImpl(Uri uri, TokenProvider allocator, ResultSource2 clock, int bufferSize,
      Handler handler, SignalsMarker eventListener, int retryLimit) {
    this.uri = uri;
    this.allocator = allocator;
    this.clock = clock;
    this.bufferSize = bufferSize;
    this.handler = handler;
    this.eventListener = eventListener;
    this.retryLimit = retryLimit;
    loadState = new PeriodHolder();
  }

  @Override
  public void start(RequestParams mediaItem, boolean z, AdResponseHandler mediaSourceCaller) {
    this.callback = mediaSourceCaller;
    // onResult compares durationUs against this same value to decide whether the duration is
    // known.
    RequestMeta timeline = new SinglePeriodTimeline(/* durationUs= */ -9223372036854775807L);
    pendingTimeline = timeline;
    mediaSourceCaller.onResult(timeline, /* manifest= */ null);
  }

  @Override
  public void flush() throws IOException {
     }

  @Override
  public MediaLoader createRequest(int id, BufferPool allocator) {
    // Only period id 0 is accepted.
    Preconditions.checkArgument(id == 0);
    return new AdaptiveMediaPeriod(
        uri,
        this.allocator.open(),
        clock.getEntries(),
        bufferSize,
        handler,
        eventListener,
        this,
        allocator,
        retryLimit);
  }

  @Override
  public void setCallback(MediaLoader periodRequest) {
    // The cast assumes the request came from createRequest; another MediaLoader type
    // throws ClassCastException.
    AdaptiveMediaPeriod mediaPeriod = (AdaptiveMediaPeriod) periodRequest;

    PeriodLoader loader = mediaPeriod.loader;
    AdLoadTask sampleStreamLoader = new AdLoadTask(mediaPeriod, mediaPeriod.sampleStreamBuilder);
    // Any in-flight load is cancelled first; the AdLoadTask is then the last task submitted before
    // the executor shuts down.
    CancelSignal cancelSignal = loader.pendingLoad;
    if (cancelSignal != null) {
      cancelSignal.cancel(true);
    }

    // No more loads can be started after this point.
    loader.executor.execute(sampleStreamLoader);
    loader.executor.shutdown();
    // Drops the period's pending main-thread messages so none of them run after release.
    mediaPeriod.mainHandler.removeCallbacksAndMessages(null);
    mediaPeriod.loadingFinished = true;
  }

  @Override
  public void onResult(RequestMeta timeline, Object manifest) {
    // Fills loadState with period 0 of the new timeline.
    timeline.getPeriod(0, loadState, false);
    boolean windowChanged = loadState.durationUs != -9223372036854775807L;
    // Example: a first timeline with unknown duration is forwarded and wasSeekable stays false; a
    // later known duration is forwarded and sets it true, after which unknown-duration timelines
    // are dropped.
    if (!wasSeekable || windowChanged) {
      this.pendingTimeline = timeline;
      this.wasSeekable = windowChanged;
      callback.onResult(timeline, /* manifest= */ null);
    }
  }

  @Override
  public void cancel() {
    callback = null;
  }
}
