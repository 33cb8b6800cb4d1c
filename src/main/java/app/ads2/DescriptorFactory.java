package app.ads2;

/**
 * The extension schema of a message type: the extensions a message holds, and the extension
 * that a registry has for a field number.
 */
public abstract class DescriptorFactory<T> {
    public abstract FieldSet ofObject(Object message);

    public abstract FieldSet ofValue(Object message);

    public abstract Object parseField(ExtensionRegistry registry, SerializableMessage key, int fieldNumber);
}
