/*
 * A builder for ProtoMessage9. Both constructors start from ProtoMessage9's default instance.
 */
package app.ads2;

public final class MessageBuilder5 extends MessageBuilderBase<ProtoMessage9, MessageBuilder5> implements ResponseSource {
    public MessageBuilder5() {
        super(ProtoMessage9.defaultInstance);
    }

    public MessageBuilder5(ProtoMessage8 protoMessage8) {
        super(ProtoMessage9.defaultInstance);
    }
}
