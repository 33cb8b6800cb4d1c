package app.config;

/** A generated message that can carry extensions besides its own fields. */
public abstract class ExtendableMessage<
        MessageType extends ExtendableMessage<MessageType, BuilderType>,
        BuilderType extends GeneratedBuilder<MessageType, BuilderType>>
        extends GeneratedMessage<MessageType, BuilderType> {
    public ExtensionFields extensions = new ExtensionFields();
}
