package app.ads2;

public final class ConfigBuilder5 extends MessageBuilderBase<ConfigProto, ConfigBuilder5>
        implements ResponseSource {

    public ConfigBuilder5() {
        super(ConfigProto.DEFAULT_INSTANCE);
    }
}
