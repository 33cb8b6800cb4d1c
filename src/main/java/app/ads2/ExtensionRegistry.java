package app.ads2;

import java.util.Collections;
import java.util.Map;

/**
 * Extensions known to a parse, keyed by (containing message, field number). The ads client
 * registers none, so parses use the shared empty registry.
 */
public final class ExtensionRegistry {
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry(Collections.<IdentityKey, Object>emptyMap());

    public final Map<IdentityKey, Object> extensions;

    public ExtensionRegistry(Map<IdentityKey, Object> extensions) {
        this.extensions = extensions;
    }

    public static ExtensionRegistry getEmptyRegistry() {
        return EMPTY;
    }

    /** The registry of the extensions generated into the client: it has none, so the empty one. */
    public static ExtensionRegistry getGeneratedRegistry() {
        return EMPTY;
    }
}
