/*
 * Supplies a new triple of will-render, did-render and failed-to-render request types on each
 * call.
 */
package app.ads2;

public final class RequestEventsSupplier implements Supplier {
    @Override
    public final Object get() {
        return new TripleHolder(RequestTypes.REQUEST_WILL_RENDER, RequestTypes.REQUEST_DID_RENDER, RequestTypes.REQUEST_FAILED_TO_RENDER);
    }
}
