/*
 * Builds ChaCha20Proto messages, starting from that type's shared default instance.
 */
package app.ads2;

/**
 * Builder of the ChaCha20Proto message.
 */
public final class ChaCha20ProtoBuilder extends MessageBuilderBase<ChaCha20Proto, ChaCha20ProtoBuilder> implements ResponseSource {
    public ChaCha20ProtoBuilder() {
        super(ChaCha20Proto.DEFAULT_INSTANCE);
    }
}
