/*
 * Builds AdConfigProto2 messages, each starting from that message's default instance.
 */
package app.ads2;

/**
 * Builder of the AdConfigProto2 message.
 */
public final class AdConfigProto2Builder extends MessageBuilderBase<AdConfigProto2, AdConfigProto2Builder> implements ResponseSource {
    /**
     * The marker only selects this constructor and is not read.
     */
    public AdConfigProto2Builder(EmptyMarker3 marker) {
        super(AdConfigProto2.DEFAULT_INSTANCE);
    }
}
