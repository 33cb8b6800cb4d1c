/*
 * Builder for ProtoMessageB messages, seeded with the ProtoMessageB default instance.
 */
package app.ads2;

public final class MessageBuilderBeta extends MessageBuilderBase<ProtoMessageB, MessageBuilderBeta> implements ResponseSource {
    public MessageBuilderBeta() {
        super(ProtoMessageB.DEFAULT_INSTANCE);
    }
}
