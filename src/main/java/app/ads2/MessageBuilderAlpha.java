/*
 * Builder for ParamsProto messages, seeded with the ParamsProto default instance.
 */
package app.ads2;

public final class MessageBuilderAlpha extends MessageBuilderBase<ParamsProto, MessageBuilderAlpha> implements ResponseSource {
    public MessageBuilderAlpha() {
        super(ParamsProto.DEFAULT_INSTANCE);
    }
}
