/*
 * Builder for AesGcmSivKeyProto messages, starting from that type's shared default instance.
 */
package app.ads2;

public final class ProtoBuilder2 extends MessageBuilderBase<AesGcmSivKeyProto, ProtoBuilder2> implements ResponseSource {

    public ProtoBuilder2() {
        super(AesGcmSivKeyProto.DEFAULT_INSTANCE);
    }
}
