/*
 * Gives the base builder ConfigMessage3's shared default instance as its starting message.
 */
package app.ads2;

/**
 * Builder for {@link ConfigMessage3}.
 */
public final class MessageBuilder2
        extends MessageBuilderBase<ConfigMessage3, MessageBuilder2>
        implements ResponseSource {
    public MessageBuilder2() {
        super(ConfigMessage3.DEFAULT_INSTANCE);
    }
}
