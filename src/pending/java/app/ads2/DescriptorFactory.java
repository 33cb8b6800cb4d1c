package app.ads2;

/**
 * The extension schema of a message type: the extensions a message holds, and the extension
 * that a registry has for a field number.
 */
public abstract class DescriptorFactory<T> {
    public abstract FieldInfo ofObject(Object message);

    public abstract FieldInfo ofValue(Object message);

    public abstract Object parseField(ExtensionRegistry registry, Key2 key, int fieldNumber);
}
