package app.ads2;

/**
 * The request events of the HTTP stage (RenderEvent.HTTP).
 */
public final class HttpEventsSupplier implements Supplier {
    @Override
    public final Object get() {
        return new TripleHolder(RequestTypes.REQUEST_WILL_MAKE_HTTP_REQUEST, RequestTypes.REQUEST_DID_MAKE_HTTP_REQUEST, RequestTypes.REQUEST_FAILED_TO_MAKE_HTTP_REQUEST);
    }
}
