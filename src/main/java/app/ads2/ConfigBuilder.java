package app.ads2;

public final class ConfigBuilder extends MessageBuilderBase<SerializedKeyProto, ConfigBuilder> implements ResponseSource {
    public ConfigBuilder() {
        super(SerializedKeyProto.DEFAULT_INSTANCE);
    }
}
