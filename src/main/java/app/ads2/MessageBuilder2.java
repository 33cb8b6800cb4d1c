package app.ads2;

/**
 * Builder for {@link ConfigMessage3}.
 */
public final class MessageBuilder2
        extends MessageBuilder<ConfigMessage3, MessageBuilder2>
        implements MessageView {
    public MessageBuilder2() {
        super(ConfigMessage3.DEFAULT_INSTANCE);
    }
}
