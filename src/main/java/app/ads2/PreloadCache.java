package app.ads2;

/** A media cache that a PreloadRunnable fills: preload fetches a URL within a timeout, finish closes the owner's entry. */
public interface PreloadCache {
    void preload(String url, long timeoutMillis);

    void finish(String key);
}
