/*
 * Builds AdMetadataMessage values, starting each builder from the message's default instance.
 */
package app.ads2;

/**
 * Builder of the AdMetadataMessage message.
 */
public final class AdMetadataMessageBuilder extends MessageBuilderBase<AdMetadataMessage, AdMetadataMessageBuilder> implements ResponseSource {
    public AdMetadataMessageBuilder(EmptyMarker3 marker) {
        super(AdMetadataMessage.DEFAULT_INSTANCE);
    }
}
