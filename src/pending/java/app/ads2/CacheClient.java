package app.ads2;

/** The ads cache's client, as the cache module is given it; its users only hold and pass it. */
public interface CacheClient {
}
