package app.ads2;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONObject;

/**
 * The ad-unit JSON configuration that the app settings carry: per key, the JSON of each ad unit
 * (by ad unit id), the ad units' aliases (per key, name to alias) and the extras JSON.
 *
 * Stand-in for the part that reads them out of the app settings: the settings' JSON keys are not in
 * this tree (they come from the ad server, which is not rebuilt), so load() finds nothing and the
 * store stays empty; the lookups then find no JSON, as with settings that carry none.
 */
public final class JsonConfigStore {
    public final Map<String, Map<String, JSONObject>> cache = new HashMap<>();
    public final Map<String, Map<String, String>> aliases = new HashMap<>();
    @Nullable
    public JSONObject extrasJson;
    public volatile boolean loaded;

    public JsonConfigStore() {
    }

    /** Reads the store from the app settings (stand-in: nothing to read, see above). */
    public final synchronized void load() {
        this.loaded = true;
    }
}
