package app.ads2;

/**
 * Supplies the holder of the signal-update request events.
 */
public final class SignalsSupplier implements Supplier
{
    @Override
    public final Object get()
    {
        return new TripleHolder(RequestTypes.REQUEST_WILL_UPDATE_SIGNALS,
            RequestTypes.REQUEST_DID_UPDATE_SIGNALS, RequestTypes.REQUEST_FAILED_TO_UPDATE_SIGNALS);
    }
}
