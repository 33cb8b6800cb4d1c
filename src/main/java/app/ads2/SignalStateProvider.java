/*
 * Supplier building a new triple of the will-update, did-update and failed GMS signal request
 * types.
 */
package app.ads2;

public final class SignalStateProvider implements Supplier {
    @Override
    public final Object get() {
        return new TripleHolder(RequestTypes.REQUEST_WILL_UPDATE_GMS_SIGNALS, RequestTypes.REQUEST_DID_UPDATE_GMS_SIGNALS, RequestTypes.REQUEST_FAILED_TO_UPDATE_GMS_SIGNALS);
    }
}
