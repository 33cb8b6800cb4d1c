package app.ads2;

/** What a PreloadRunnable runs for: holds the cache it preloads into; its toString() keys the entry it finishes. */
public class PreloadOwner {
    public final PreloadCache cache;

    public PreloadOwner(PreloadCache cache) {
        this.cache = cache;
    }
}
