package app.ads2;

/**
 * Gives the builder of the request component for a request key.
 */
public interface PrefetchListener<RequestComponentT> {
    RequestComponentBuilder<RequestComponentT> getRequestBuilder(RequestKey key);
}
