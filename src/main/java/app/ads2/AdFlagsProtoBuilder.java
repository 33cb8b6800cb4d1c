/*
 * Builds AdFlagsProto messages, each starting from that message's default instance.
 */
package app.ads2;

/**
 * Builder of the AdFlagsProto message.
 */
public final class AdFlagsProtoBuilder extends MessageBuilderBase<AdFlagsProto, AdFlagsProtoBuilder> implements ResponseSource {
    /**
     * The marker only selects this constructor and is not read.
     */
    public AdFlagsProtoBuilder(EmptyMarker3 marker) {
        super(AdFlagsProto.DEFAULT_INSTANCE);
    }
}
