/*
 * Keeps request services in a concurrent map keyed by string, so different threads can register
 * and look them up without extra locking.
 */
package app.ads2;

import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.CheckForNull;

public final class ComponentRegistry {

    public final ConcurrentHashMap<String, AdRequestService> components = new ConcurrentHashMap<>();

    public final AdapterFactory parent;

    public ComponentRegistry(AdapterFactory parent) {
        this.parent = parent;
    }

    /**
     * Returns null for a key that is not registered.
     */
    @CheckForNull
    public AdRequestService findComponent(String key) {
        return this.components.containsKey(key) ? this.components.get(key) : null;
    }
}
