/*
 * Builds ProtoRequest messages, starting from the shared ProtoRequest default instance.
 */
package app.ads2;

/**
 * Builder for ProtoRequest objects.
 */
public final class ProtoRequestBuilder extends MessageBuilderBase<ProtoRequest, ProtoRequestBuilder> implements ResponseSource {
    public ProtoRequestBuilder() {
        super(ProtoRequest.DEFAULT_INSTANCE);
    }
}
