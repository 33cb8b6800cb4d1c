package app.ads2;

/** The client a CacheModule reads the ad cache through. */
public interface CacheClient {
}
