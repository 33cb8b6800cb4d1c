package app.ads2;

public final class ProtoBuilder extends MessageBuilder<KeyDataProto, ProtoBuilder> implements ResponseSource {
    public ProtoBuilder() {
        super(KeyDataProto.DEFAULT_INSTANCE);
    }

    public ProtoBuilder(ProtoBuilderMarker marker) {
        super(KeyDataProto.DEFAULT_INSTANCE);
    }
}
