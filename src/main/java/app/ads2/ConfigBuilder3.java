/*
 * Message builder seeded with the AesGcmSivKey default instance.
 */
package app.ads2;

public final class ConfigBuilder3 extends MessageBuilderBase<AesGcmSivKey, ConfigBuilder3> implements ResponseSource {
    public ConfigBuilder3() {
        super(AesGcmSivKey.DEFAULT_INSTANCE);
    }
}
