package app.config;

/**
 * An extension field of a message type, as an {@link ExtensionRegistryLite} holds it: the
 * default instance of the message that it extends and its field number.
 */
public final class GeneratedExtension<ContainingType, Type> {
    public final ContainingType containingTypeDefaultInstance;
    public final int number;

    public GeneratedExtension(ContainingType containingTypeDefaultInstance, int number) {
        this.containingTypeDefaultInstance = containingTypeDefaultInstance;
        this.number = number;
    }
}
