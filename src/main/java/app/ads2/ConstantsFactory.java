package app.ads2;

/**
 * The request events of the URL-building stage (RenderEvent.BUILD_URL).
 */
public final class ConstantsFactory implements Supplier {
    @Override
    public final Object get() {
        return new TripleHolder(RequestTypes.REQUEST_WILL_BUILD_URL, RequestTypes.REQUEST_DID_BUILD_URL, RequestTypes.REQUEST_FAILED_TO_BUILD_URL);
    }
}
