/*
 * Builder for Config messages, seeded with Config's shared default instance.
 */
package app.ads2;

public final class ConfigBuilder extends MessageBuilderBase<Config, ConfigBuilder> implements ResponseSource {
    public ConfigBuilder() {
        super(Config.DEFAULT_INSTANCE);
    }
}
