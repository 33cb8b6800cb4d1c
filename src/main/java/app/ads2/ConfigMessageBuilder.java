/*
 * Builds a ConfigMessage from its default instance; the constructor's tag is not read.
 */
package app.ads2;

/** Builder for ConfigMessage. */
public final class ConfigMessageBuilder extends MessageBuilderBase<ConfigMessage, ConfigMessageBuilder> implements ResponseSource {
    public ConfigMessageBuilder(EmptyMarker3 tag) {
        super(ConfigMessage.DEFAULT_INSTANCE);
    }
}
