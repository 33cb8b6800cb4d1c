package app.ads2;

/**
 * Sends an ad's tracking URLs (impressions, clicks, httpTrack pings) through its sink, each on the
 * recorder's executor so the caller never waits for the request.
 */
public final class ImpressionRecorder {
    public final ListenableExecutorService executor;
    public final RequestClient sink;

    public ImpressionRecorder(ListenableExecutorService executor, RequestClient sink) {
        this.executor = executor;
        this.sink = sink;
    }

    public final void recordImpression(String url) {
        this.executor.execute(new MessageDispatcher(this, url));
    }

    /** Records each of the URLs, in order. */
    public final void record(java.util.List<String> urls) {
        for (String url : urls) {
            recordImpression(url);
        }
    }
}
