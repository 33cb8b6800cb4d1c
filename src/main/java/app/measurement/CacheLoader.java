/*
 * Builds per-key entries for an LRU cache of at most 20 items. On a miss it gates on a boolean
 * flag and the store's own check, makes sure the key's programs are loaded in the owning store,
 * then copies the store's program cache and returns that key's entry.
 */
package app.measurement;

import java.util.LinkedHashMap;

import androidx.collection.LruCache;
import app.common.Checks;
import app.config.ServiceProvider;
import app.config.DataSource;

public final class CacheLoader extends LruCache {
    public final AudienceConfigStore owner;

    public CacheLoader(AudienceConfigStore audienceConfigStore) {
        super(20);
        this.owner = audienceConfigStore;
    }

    /**
     * Runs on a cache miss; returning null leaves nothing cached, so a later get retries the whole
     * check.
     */
    @Override
    public final Object create(Object obj) {
        String str = (String) obj;
        Checks.checkNotEmpty(str);
        AudienceConfigStore audienceConfigStore = this.owner;
        audienceConfigStore.checkOnWorkerThread();
        Checks.checkNotEmpty(str);
        ServiceProvider.INSTANCE.getValue();
        MeasurementConfig measurementConfig = audienceConfigStore.manager.settings;
        FlagValue<Boolean> flagValue = ConfigFlags.EES_PROGRAMS;
        // Stops early when either the flag is off or the store reports no programs for this key.
        if (!measurementConfig.getBooleanFlag(null, flagValue) || !audienceConfigStore.hasEesPrograms(str)) {
            return null;
        }
        // A parsed config that is absent or mapped to null triggers a full load; otherwise the
        // already parsed config is handed over directly.
        if (!audienceConfigStore.parsedConfigs.containsKey(str) || audienceConfigStore.parsedConfigs.get(str) == null) {
            audienceConfigStore.ensureConfigLoaded(str);
        } else {
            audienceConfigStore.loadEesPrograms(str, audienceConfigStore.parsedConfigs.get(str));
        }
        LruCache cache = audienceConfigStore.eesPrograms;
        LinkedHashMap linkedHashMap;
        // Snapshot of the cache's entries taken under its lock
        synchronized (cache) {
            linkedHashMap = new LinkedHashMap(cache.snapshot());
        }
        // Null if loading produced no entry for this key.
        return (DataSource) linkedHashMap.get(str);
    }
}
