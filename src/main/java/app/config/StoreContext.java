package app.config;

/**
 * What the schemas share: the unknown-field handling of each runtime and the check that a class
 * is a message the runtime serves. Only the lite runtime is in this build, so the full
 * runtime's handlers are null.
 */
public final class StoreContext {
    public static final TypeHolder<?, ?> liteTypes = new TypeChecker();
    public static final TypeHolder<?, ?> fullTypes = null;
    public static final TypeHolder<?, ?> defaultTypes = null;

    private StoreContext() {
    }

    /** @throws IllegalArgumentException unless messageType is a generated message */
    public static void checkMessageClass(Class<?> messageType) {
        if (!GeneratedMessage.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Message classes must extend GeneratedMessage");
        }
    }

    /** Appends the unknown fields of other to those of message. */
    public static void mergeUnknownFields(TypeHolder<?, ?> typeHolder, Object message, Object other) {
        UnknownFields mine = ((GeneratedMessage) message).unknownFields;
        UnknownFields theirs = ((GeneratedMessage) other).unknownFields;
        if (theirs.count != 0) {
            ((GeneratedMessage) message).unknownFields = UnknownFields.mutableCopyOf(mine, theirs);
        }
    }
}
