/*
 * Builds AdConfigMessage2 messages, each starting from that message's default instance.
 */
package app.ads2;

/**
 * Builder of the AdConfigMessage2 message.
 */
public final class AdConfigMessage2Builder extends MessageBuilderBase<AdConfigMessage2, AdConfigMessage2Builder> implements ResponseSource {
    /**
     * The marker only selects this constructor and is not read.
     */
    public AdConfigMessage2Builder(EmptyMarker3 marker) {
        super(AdConfigMessage2.DEFAULT_INSTANCE);
    }
}
