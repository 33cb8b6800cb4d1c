package app.ads2;

/** Builder for KeyParamsProto. */
public final class KeyParamsProtoBuilder extends MessageBuilderBase<KeyParamsProto, KeyParamsProtoBuilder> implements ResponseSource {
    public KeyParamsProtoBuilder() {
        super(KeyParamsProto.DEFAULT_INSTANCE);
    }
}
