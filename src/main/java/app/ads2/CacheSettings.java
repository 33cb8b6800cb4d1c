package app.ads2;

/**
 * The video player's settings: buffer sizes, whether media goes through the local proxy, and
 * whether the surface is reused between videos.
 */
public final class CacheSettings {
    /** Bytes per source buffer segment. */
    public final int segmentSize;
    /** Chunk size of cached reads; 0 streams without the cache session. */
    public final int chunkSize;
    /** Passed to the media source as its retry limit. */
    public final int bufferCount;
    public final boolean proxyEnabled;
    public final boolean reuseSurface;
    /** Of the player's HTTP data sources: timeouts in milliseconds and the redirects they follow. */
    public final int connectTimeout;
    public final int readTimeout;
    public final int retryLimit;

    public CacheSettings(int segmentSize, int chunkSize, int bufferCount, boolean proxyEnabled, boolean reuseSurface,
            int connectTimeout, int readTimeout, int retryLimit) {
        this.segmentSize = segmentSize;
        this.chunkSize = chunkSize;
        this.bufferCount = bufferCount;
        this.proxyEnabled = proxyEnabled;
        this.reuseSurface = reuseSurface;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.retryLimit = retryLimit;
    }
}
