package app.ads2;

/**
 * What an ad load queue loads its ads with: the request handler that runs one load and keeps the
 * component of the latest one.
 */
public final class AdLoaderCallbacks<AdT extends AdCallbackBase> {
    public final RequestHandler requestLoader;

    public AdLoaderCallbacks(RequestHandler requestLoader) {
        this.requestLoader = requestLoader;
    }
}
