/*
 * Callable that reads the JSON for one ad unit and the extras JSON from a JsonConfigStore and
 * returns both in a JsonBundle. Each half has its own flag, and a disabled flag or a failed lookup
 * leaves that half null.
 */
package app.ads2;

import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import app.parse.FunctionArgs;

public final class JsonLookupTask implements Callable {
    public final ProviderTask request;

    public JsonLookupTask(ProviderTask request) {
        this.request = request;
    }

    @Override
    public final Object call() {
        JSONObject adUnitJson;
        ProviderTask task = this.request;
        JsonConfigStore dataServiceProviderModuleImpl = task.config;
        String appName = task.signals.adUnitId;
        String key = task.key;
        JSONObject extrasJson = null;
        // A null store ends the call with a NullPointerException before any flag is read.
        if (dataServiceProviderModuleImpl == null) {
            throw null;
        }
        Flag<Boolean> lookupFlag = Flags2.adUnitJsonLookup;
        // The ad unit lookup needs the flag on and both the ad unit ID and the key non-null; the
        // store is loaded lazily on first use.
        if (FlagsHolder.instance.flags.get(lookupFlag).booleanValue() && appName != null && key != null) {
            if (!dataServiceProviderModuleImpl.loaded) {
                dataServiceProviderModuleImpl.load();
            }
            // cache maps a key to a map from ad unit ID to JSON; on a miss, the ID is resolved
            // through aliases and looked up again in the same inner map. For key "k" and ID "u",
            // if cache["k"] has no "u" but the alias resolves to "v", cache["k"]["v"] is returned.
            Map<String, JSONObject> map = dataServiceProviderModuleImpl.cache.get(key);
            adUnitJson = null;
            if (map != null) {
                adUnitJson = map.get(appName);
                if (adUnitJson == null) {
                    String resolveAlias = FunctionArgs.resolveAlias(dataServiceProviderModuleImpl.aliases, appName, key);
                    if (resolveAlias != null) {
                        adUnitJson = map.get(resolveAlias);
                    }
                }
            }
        } else {
            adUnitJson = null;
        }
        JsonConfigStore dataServiceProviderModuleImpl2 = task.config;
        if (dataServiceProviderModuleImpl2 == null) {
            throw null;
        }
        Flag<Boolean> extrasFlag = Flags2.extrasJsonLookup;
        // Extras come straight from the store's field; this path does not call load.
        if (FlagsHolder.instance.flags.get(extrasFlag).booleanValue()) {
            extrasJson = dataServiceProviderModuleImpl2.extrasJson;
        }
        return new JsonBundle(adUnitJson, extrasJson);
    }
}
