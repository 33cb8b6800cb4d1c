package app.ads2;

/**
 * Builder for ResponseMessage objects.
 */
public final class ProtoResponseBuilder extends MessageBuilderBase<ResponseMessage, ProtoResponseBuilder> implements ResponseSource {
    public ProtoResponseBuilder() {
        super(ResponseMessage.DEFAULT_INSTANCE);
    }
}
