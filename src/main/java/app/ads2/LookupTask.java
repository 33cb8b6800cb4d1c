package app.ads2;

/** A cache lookup to run: the request whose cached entry is asked for. */
public final class LookupTask {
    public final CacheRequest cacheRequest;

    public LookupTask(CacheRequest cacheRequest) {
        this.cacheRequest = cacheRequest;
    }
}
