package app.config;

/**
 * The builder of a generated message. It changes {@code instance} in place until
 * {@link #buildPartial()} freezes it ({@code isBuilt}); the next change then works on a copy
 * ({@link #copyOnWriteInternal()}), so a built message never changes.
 */
public class GeneratedBuilder<
        MessageType extends GeneratedMessage<MessageType, BuilderType>,
        BuilderType extends GeneratedBuilder<MessageType, BuilderType>>
        extends BuilderBase<MessageType, BuilderType> {
    public final MessageType defaultInstance;
    public MessageType instance;
    public boolean isBuilt;

    public GeneratedBuilder(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = newMutableInstance();
        this.isBuilt = false;
    }

    private MessageType newMutableInstance() {
        return (MessageType) defaultInstance.dynamicMethod(4, null, null);
    }

    /** Replaces the frozen instance by a mutable copy of it. */
    public void copyOnWriteInternal() {
        MessageType copy = newMutableInstance();
        mergeMessages(copy, instance);
        instance = copy;
    }

    private static <T> void mergeMessages(T target, T source) {
        SchemaRegistry.DEFAULT.schemaFor((Class<T>) target.getClass()).mergeFrom(target, source);
    }

    /** The message built so far, frozen; later changes go to a copy. */
    public MessageType buildPartial() {
        if (isBuilt) {
            return instance;
        }
        SchemaRegistry.DEFAULT.schemaFor((Class<MessageType>) instance.getClass()).makeImmutable(instance);
        isBuilt = true;
        return instance;
    }

    /**
     * The message built so far.
     *
     * @throws IllegalStateException if a required field is missing
     */
    public final MessageType build() {
        MessageType result = buildPartial();
        Byte initialized = (Byte) result.dynamicMethod(1, null, null);
        if (initialized != null && initialized == 1) {
            return result;
        }
        if (!SchemaRegistry.DEFAULT.schemaFor((Class<MessageType>) result.getClass()).isInitialized(result)) {
            throw new IllegalStateException("Message was missing required fields.");
        }
        return result;
    }

    /** Merges the set fields of message into this builder's message. */
    public final BuilderType mergeFrom(MessageType message) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        mergeMessages(instance, message);
        return (BuilderType) this;
    }

    /** A new builder holding a copy of this one's message. */
    @Override
    public BuilderType clone() {
        BuilderType copy = (BuilderType) defaultInstance.newBuilderForType();
        copy.instance = buildPartial();
        copy.isBuilt = true;
        return copy;
    }

    @Override
    public final MessageInfo2 create() {
        return defaultInstance;
    }
}
