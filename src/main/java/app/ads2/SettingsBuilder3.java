package app.ads2;

/**
 * Builder for SettingsProto messages, starting from the type's default instance.
 */
public final class SettingsBuilder3 extends MessageBuilderBase<SettingsProto, SettingsBuilder3> implements ResponseSource {
    public SettingsBuilder3() {
        super(SettingsProto.DEFAULT_INSTANCE);
    }
}
