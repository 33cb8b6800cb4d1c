package app.ads2;

/**
 * Mutable record bound to an owning ExtensionRegistry, with state, value and timestamp starting at
 * defaults.
 */
public final class ValueHolder2 {
    public final ExtensionRegistry owner;
    public int state;
    public Object value;
    public long timestamp;

    public ValueHolder2(ExtensionRegistry extensionRegistry) {
        if (extensionRegistry == null) {
            // Throwing null raises NullPointerException, which rejects a missing owner.
            throw null;
        }
        this.owner = extensionRegistry;
    }
}
