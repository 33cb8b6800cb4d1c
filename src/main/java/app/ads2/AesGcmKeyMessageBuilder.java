/*
 * Builder whose messages start from AesGcmKey.DEFAULT_INSTANCE, like the other message builders
 * here.
 */
package app.ads2;

/**
 * Builder of the AesGcmKey message.
 */
public final class AesGcmKeyMessageBuilder extends MessageBuilderBase<AesGcmKey, AesGcmKeyMessageBuilder> implements ResponseSource {
    public AesGcmKeyMessageBuilder() {
        super(AesGcmKey.DEFAULT_INSTANCE);
    }
}
