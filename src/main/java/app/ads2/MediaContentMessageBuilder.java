/*
 * Builds MediaContentMessage values, starting from the message's default instance, which it hands
 * to the base builder.
 */
package app.ads2;

/**
 * Builder for {@link MediaContentMessage}
 */
public final class MediaContentMessageBuilder extends MessageBuilderBase<MediaContentMessage, MediaContentMessageBuilder> implements ResponseSource {
    public MediaContentMessageBuilder() {
        super(MediaContentMessage.DEFAULT_INSTANCE);
    }
}
