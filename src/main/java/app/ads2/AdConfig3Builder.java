/*
 * Builds AdConfig3 messages starting from the message's default instance.
 */
package app.ads2;

/**
 * Builder of the AdConfig3 message.
 */
public final class AdConfig3Builder extends MessageBuilderBase<AdConfig3, AdConfig3Builder> implements ResponseSource {
    /**
     * The marker only selects this constructor and is not read.
     */
    public AdConfig3Builder(EmptyMarker3 marker) {
        super(AdConfig3.DEFAULT_INSTANCE);
    }
}
