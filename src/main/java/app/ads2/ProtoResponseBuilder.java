/*
 * Builds KeyInfo messages, starting from the shared KeyInfo default instance.
 */
package app.ads2;

/**
 * Builder for KeyInfo objects.
 */
public final class ProtoResponseBuilder extends MessageBuilderBase<KeyInfo, ProtoResponseBuilder> implements ResponseSource {
    public ProtoResponseBuilder() {
        super(KeyInfo.DEFAULT_INSTANCE);
    }
}
