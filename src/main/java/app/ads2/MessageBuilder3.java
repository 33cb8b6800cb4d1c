package app.ads2;

/**
 * Builder for {@link Message3}
 */
public final class MessageBuilder3 extends MessageBuilderBase<Message3, MessageBuilder3> implements ResponseSource {
    public MessageBuilder3() {
        super(Message3.DEFAULT_INSTANCE);
    }
}
