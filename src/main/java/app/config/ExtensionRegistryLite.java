/*
 * Maps RemoteService keys to extensions and offers one process-wide registry through getInstance,
 * which fills globalInstance lazily.
 */
package app.config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistryLite {
    public static volatile ExtensionRegistryLite genericInstance;
    public static volatile ExtensionRegistryLite globalInstance;
    public static final ExtensionRegistryLite emptyInstance = new ExtensionRegistryLite(true);
    public final Map<RemoteService, GeneratedExtension<?, ?>> extensionsByKey;

    public ExtensionRegistryLite() {
        HashMap<RemoteService, GeneratedExtension<?, ?>> hashMap = new HashMap<>();
        this.extensionsByKey = hashMap;
    }

    public ExtensionRegistryLite(boolean empty) {
        Map<RemoteService, GeneratedExtension<?, ?>> hashMap;
        // Collections.emptyMap is immutable, so a registry built by this constructor cannot hold
        // extensions.
        hashMap = Collections.emptyMap();
        this.extensionsByKey = hashMap;
    }

    /**
     * Double-checked locking. The volatile read skips the lock once the field is set, and the
     * second read under the class lock stops two racing threads from both assigning it. This
     * method only ever assigns emptyInstance.
     */
    public static ExtensionRegistryLite getInstance() {
        ExtensionRegistryLite extensionRegistryLite = globalInstance;
        if (extensionRegistryLite == null) {
            synchronized (ExtensionRegistryLite.class) {
                extensionRegistryLite = globalInstance;
                if (extensionRegistryLite == null) {
                    extensionRegistryLite = emptyInstance;
                    globalInstance = extensionRegistryLite;
                }
            }
        }
        return extensionRegistryLite;
    }

}
