/*
 * Builder for Settings2 messages, starting from the Settings2 default instance.
 */
package app.ads2;

public final class DefaultSettings extends MessageBuilderBase<Settings2, DefaultSettings> implements ResponseSource {
    public DefaultSettings() {
        super(Settings2.DEFAULT_INSTANCE);
    }
}
