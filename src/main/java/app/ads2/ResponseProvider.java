package app.ads2;

/**
 * Sends a ping (a RequestContext: its action and params) to the ads backend; ResponseCacheLoader
 * sends it keyed by its params. AppEventBridge reports dropped app events through it.
 */
public interface ResponseProvider {
    void execute(RequestContext requestContext);

    /** The key the ping is sent and cached under, made from its params. */
    String buildCacheKey(RequestContext requestContext);
}
