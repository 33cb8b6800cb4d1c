/*
 * Builder for ProtoMessage2, seeded with that type's shared default instance.
 */
package app.ads2;

public final class SettingsBuilder extends MessageBuilderBase<ProtoMessage2, ProtoBuilder> implements ResponseSource {
    public SettingsBuilder() {
        super(ProtoMessage2.DEFAULT_INSTANCE);
    }
}
