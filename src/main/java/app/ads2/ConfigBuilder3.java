package app.ads2;

public final class ConfigBuilder3 extends MessageBuilderBase<ConfigMessage, ConfigBuilder3> implements ResponseSource {
    public ConfigBuilder3() {
        super(ConfigMessage.DEFAULT_INSTANCE);
    }
}
