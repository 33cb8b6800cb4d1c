package app.ads2;

import android.net.Uri;

import java.io.IOException;

/**
 * One load of the period's stream: opens the data source at the current position, lets the chosen
 * extractor read samples into the period's queues, and pauses once enough is read until the
 * period asks to continue.
 */
public final class MediaLoadable {
    private static final int RESULT_CONTINUE = 0;
    private static final int RESULT_SEEK = 1;
    /** Bytes read between two requests to continue loading. */
    private static final long CONTINUE_LOADING_CHECK_INTERVAL_BYTES = 1024 * 1024;

    public final AdaptiveMediaPeriod period;
    public final Uri uri;
    public final DataSource2 dataSource;
    public final ExtractorSelector extractorSelector;
    public final OneShotLatch loadCondition;
    /** Where the next read starts in the stream; an extractor moves it to ask for a seek. */
    public final LongHolder positionRequest = new LongHolder();
    /** The stream's length in bytes once opened, -1 while unknown. */
    public long startTimeMs = -1;
    /** Set for a load that starts at a seek: the extractor is first moved to resetPositionUs. */
    public boolean isSeeking = true;
    public long resetPositionUs;
    public volatile boolean loadCanceled;

    public MediaLoadable(AdaptiveMediaPeriod period, Uri uri, DataSource2 dataSource, ExtractorSelector extractorSelector, OneShotLatch loadCondition) {
        this.period = period;
        this.uri = uri;
        this.dataSource = dataSource;
        this.extractorSelector = extractorSelector;
        this.loadCondition = loadCondition;
    }

    public final void cancelLoad() {
        this.loadCanceled = true;
    }

    public final void load() throws IOException, InterruptedException {
        int result = RESULT_CONTINUE;
        while (result == RESULT_CONTINUE && !this.loadCanceled) {
            ExtractorInput input = null;
            try {
                long position = this.positionRequest.timestamp;
                long length = this.dataSource.open(new DataSpec(this.uri, null, position, position, -1));
                if (length != -1) {
                    length += position;
                }
                this.startTimeMs = length;
                input = new ExtractorInput(this.dataSource, position, length);
                StreamExtractor extractor = this.extractorSelector.selectExtractor(input, this.dataSource.getUri());
                if (this.isSeeking) {
                    extractor.seek(position, this.resetPositionUs);
                    this.isSeeking = false;
                }
                while (result == RESULT_CONTINUE && !this.loadCanceled) {
                    awaitCondition();
                    result = extractor.read(input, this.positionRequest);
                    if (input.position > position + CONTINUE_LOADING_CHECK_INTERVAL_BYTES) {
                        position = input.position;
                        // Closed again until the period's continueLoading signals it.
                        synchronized (this.loadCondition) {
                            this.loadCondition.signaled = false;
                        }
                        this.period.mainHandler.post(this.period.maybeThrowRunnable);
                    }
                }
            } finally {
                // A seek keeps the position the extractor asked for; otherwise the next load goes
                // on where this one stopped reading.
                if (result == RESULT_SEEK) {
                    result = RESULT_CONTINUE;
                } else if (input != null) {
                    this.positionRequest.timestamp = input.position;
                }
                try {
                    this.dataSource.close();
                } catch (IOException e) {
                    // The read is over; a failed close changes nothing for it.
                }
            }
        }
    }

    private void awaitCondition() throws InterruptedException {
        OneShotLatch condition = this.loadCondition;
        synchronized (condition) {
            while (!condition.signaled) {
                condition.wait();
            }
        }
    }
}
