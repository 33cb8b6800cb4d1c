package app.ads2;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Holds the adapter creator that the app hands to the ads service, and makes mediation adapters
 * by class name through it.
 */
public final class ComponentContainer {
    public final AtomicReference<AdServiceInterface> listenerRef = new AtomicReference<>();

    public final AdapterDelegate create(String className, JSONObject config) throws ApiException {
        AdServiceInterface creator = this.listenerRef.get();
        if (creator == null) {
            throw new ApiException(new IllegalStateException("No adapter creator set for " + className));
        }
        try {
            return new AdapterDelegate(creator.getSession(className));
        } catch (Throwable t) {
            throw new ApiException(t);
        }
    }
}
