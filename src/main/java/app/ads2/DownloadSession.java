/*
 * Tracks one request and response with retry and failure counters, the last error, and reusable
 * extractor state. start records the pair, passes the request's format to the scheduler, then
 * resets all counters and extractor fields, so a session can be restarted.
 */
package app.ads2;

public final class DownloadSession {
    public final SampleDataQueue scheduler;
    public int retryCount;
    public int failureCount;
    public Request request;
    public ByteArrayKey2 lastError;
    public Response2 response;
    public ErrorState state;
    public final ExtractorState buffer = new ExtractorState();
    public int bytesWritten;

    public DownloadSession(SampleDataQueue scheduler) {
        this.scheduler = scheduler;
    }

    public final void start(Request request, Response2 response) {
        this.request = request;
        // The request is stored before this check, so a null response throws but leaves the new
        // request in place.
        if (response == null) {
            throw new NullPointerException();
        }
        this.response = response;
        this.scheduler.setFormat(request.format);
        reset();
    }

    public final void reset() {
        ExtractorState extractorState = this.buffer;
        extractorState.trackCount = 0;
        extractorState.seekTimeUs = 0;
        extractorState.sampleCountSet = false;
        extractorState.sampleCountValid = false;
        extractorState.streamInfo = null;
        this.bytesWritten = 0;
        this.failureCount = 0;
        this.retryCount = 0;
        this.lastError = null;
        this.state = null;
    }
}
