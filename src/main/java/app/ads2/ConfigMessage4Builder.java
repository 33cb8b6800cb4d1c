/*
 * Builds a ConfigMessage4 from its default instance and adds no setters of its own.
 */
package app.ads2;

/**
 * Builder of the ConfigMessage4 message.
 */
public final class ConfigMessage4Builder extends MessageBuilderBase<ConfigMessage4, ConfigMessage4Builder> implements ResponseSource {
    public ConfigMessage4Builder() {
        super(ConfigMessage4.DEFAULT_INSTANCE);
    }
}
