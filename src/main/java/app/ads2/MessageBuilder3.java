/*
 * Builder whose starting state is ProtoMessage3's shared default instance, handed to the base
 * builder.
 */
package app.ads2;

/**
 * Builder for {@link ProtoMessage3}
 */
public final class MessageBuilder3 extends MessageBuilderBase<ProtoMessage3, MessageBuilder3> implements ResponseSource {
    public MessageBuilder3() {
        super(ProtoMessage3.DEFAULT_INSTANCE);
    }
}
