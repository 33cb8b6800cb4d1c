/*
 * Builds SettingsMessage values through the inherited MessageBuilderBase operations and also
 * serves as a ResponseSource.
 */
package app.ads2;

/**
 * Builder for SettingsMessage; both constructors start from SettingsMessage.DEFAULT_INSTANCE.
 */
public final class SettingsBuilder2 extends MessageBuilderBase<SettingsMessage, SettingsBuilder2> implements ResponseSource {
    public SettingsBuilder2() {
        super(SettingsMessage.DEFAULT_INSTANCE);
    }

    public SettingsBuilder2(SettingsArgs settingsArgs) {
        super(SettingsMessage.DEFAULT_INSTANCE);
    }
}
