package app.ads2;

/**
 * Loads one ad of type AdT for a request and ad unit, with the load's options (ErrorBase), and hands
 * the result to the callback; false when no load was started.
 */
public interface ContextLoader<AdT> {
    boolean load(LocationRecord request, String adUnitId, ErrorBase options, AdLoadCallback<? super AdT> callback);

    /** True while a load started here has not finished. */
    boolean isLoading();
}
