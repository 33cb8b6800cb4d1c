package app.ads2;

/**
 * A message that may carry extension fields besides its own, held in its extension set.
 */
public abstract class ExtendableMessage<MessageType extends ExtendableMessage<MessageType, BuilderType>, BuilderType
        extends MessageBuilderBase<MessageType, BuilderType>>
        extends ProtoMessage6<MessageType, BuilderType> {
    public FieldSet extensions;
}
