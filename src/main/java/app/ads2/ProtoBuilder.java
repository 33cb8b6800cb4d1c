package app.ads2;

public final class ProtoBuilder extends MessageBuilderBase<KeyDataProto, ProtoBuilder> implements ResponseSource {
    public ProtoBuilder() {
        super(KeyDataProto.DEFAULT_INSTANCE);
    }

    public ProtoBuilder(EmptyMarker3 marker) {
        super(KeyDataProto.DEFAULT_INSTANCE);
    }
}
