package app.ads2;

import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.CheckForNull;

public final class ComponentRegistry {

    public final ConcurrentHashMap<String, AdRequestService> components = new ConcurrentHashMap<>();

    public final ComponentContainer parent;

    public ComponentRegistry(ComponentContainer parent) {
        this.parent = parent;
    }

    @CheckForNull
    public AdRequestService findComponent(String key) {
        return this.components.containsKey(key) ? this.components.get(key) : null;
    }
}
