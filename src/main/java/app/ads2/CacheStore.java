package app.ads2;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Holds the adapter creator (IAdapterCreator) the app hands in once, and makes mediation adapters
 * through it by class name.
 */
public final class CacheStore {
    public final AtomicReference<AdServiceInterface> listenerRef = new AtomicReference<>();

    public CacheStore() {
    }

    public final AdapterDelegate create(String className, JSONObject json) throws ApiException {
        AdServiceInterface adapterCreator = this.listenerRef.get();
        if (adapterCreator == null) {
            throw new ApiException(new IllegalStateException("No adapter creator was set."));
        }
        try {
            return new AdapterDelegate(adapterCreator.getSession(className));
        } catch (RemoteException e) {
            throw new ApiException(e);
        }
    }
}
