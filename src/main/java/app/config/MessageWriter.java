/*
 * Holds a required extension registry, plus bit field, position and value slots that callers set
 * directly.
 */
package app.config;

public final class MessageWriter {
    public final ExtensionRegistryLite reader;

    public int bitField;

    public long position;

    public Object value;

    public MessageWriter(ExtensionRegistryLite extensionRegistry) {
        if (extensionRegistry != null) {
            this.reader = extensionRegistry;
            return;
        }
        // Throwing null raises a NullPointerException, so a null registry is rejected before any
        // field is set.
        throw null;
    }
}
