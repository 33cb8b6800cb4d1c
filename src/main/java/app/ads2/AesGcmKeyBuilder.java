/*
 * Builder whose new messages start from AesGcmKeyProto.defaultInstance.
 */
package app.ads2;

/**
 * Builder of the AesGcmKeyProto message.
 */
public final class AesGcmKeyBuilder extends MessageBuilderBase<AesGcmKeyProto, AesGcmKeyBuilder> implements ResponseSource {
    public AesGcmKeyBuilder(EmptyMarker3 marker) {
        super(AesGcmKeyProto.defaultInstance);
    }
}
