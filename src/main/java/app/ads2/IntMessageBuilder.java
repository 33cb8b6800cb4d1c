package app.ads2;

/**
 * Builder for {@link IntMessage}
 */
public final class IntMessageBuilder extends MessageBuilderBase<IntMessage, IntMessageBuilder> implements ResponseSource {
    public IntMessageBuilder() {
        super(IntMessage.DEFAULT_INSTANCE);
    }
}
