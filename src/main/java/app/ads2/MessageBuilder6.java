/*
 * Builder for ProtoMessage10 messages, starting from that type's default instance.
 */
package app.ads2;

public final class MessageBuilder6 extends MessageBuilderBase<ProtoMessage10, MessageBuilder6> implements ResponseSource {

    public MessageBuilder6() {
        super(ProtoMessage10.DEFAULT_INSTANCE);
    }
}
