package app.ads2;

public final class RequestBuilder extends MessageBuilderBase<EciesPublicKey, RequestBuilder> implements ResponseSource {
    public RequestBuilder() {
        super(EciesPublicKey.DEFAULT_INSTANCE);
    }
}
