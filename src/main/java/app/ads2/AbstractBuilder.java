package app.ads2;

/**
 * Base of the generated messages' builders; each builder knows its message's default instance.
 */
public abstract class AbstractBuilder<MessageType extends AbstractMessageLite<MessageType, BuilderType>,
        BuilderType extends AbstractBuilder<MessageType, BuilderType>> implements ResponseSource, Cloneable {
}
