/*
 * Builder whose messages start from AesCmacKeyMessage.DEFAULT_INSTANCE.
 */
package app.ads2;

public final class AesCmacKeyBuilder extends MessageBuilderBase<AesCmacKeyMessage, AesCmacKeyBuilder> implements ResponseSource {
    public AesCmacKeyBuilder() {
        super(AesCmacKeyMessage.DEFAULT_INSTANCE);
    }
}
