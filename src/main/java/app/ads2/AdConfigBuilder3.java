/*
 * Builder for AdConfigProto messages that starts from that type's default instance.
 */
package app.ads2;

public final class AdConfigBuilder3 extends MessageBuilderBase<AdConfigProto, AdConfigBuilder3> implements ResponseSource {
    public AdConfigBuilder3() {
        super(AdConfigProto.DEFAULT_INSTANCE);
    }
}
