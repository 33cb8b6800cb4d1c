package app.ads2;

/** Builder for SignatureKeyProto. */
public final class SignatureKeyBuilder extends MessageBuilderBase<SignatureKeyProto, SignatureKeyBuilder> implements ResponseSource {
    public SignatureKeyBuilder() {
        super(SignatureKeyProto.defaultInstance);
    }

    public SignatureKeyBuilder(EmptyMarker3 token) {
        super(SignatureKeyProto.defaultInstance);
    }
}
