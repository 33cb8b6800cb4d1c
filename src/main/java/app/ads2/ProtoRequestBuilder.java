package app.ads2;

/**
 * Builder for RequestMessage objects.
 */
public final class ProtoRequestBuilder extends MessageBuilderBase<RequestMessage, ProtoRequestBuilder> implements ResponseSource {
    public ProtoRequestBuilder() {
        super(RequestMessage.DEFAULT_INSTANCE);
    }
}
