/*
 * Keeps named SharedPreferences-backed stores in a static map. getInstance and clearAll both
 * synchronize on PreferenceStore.class, so lookup, creation and clearing are serialized against
 * each other.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import androidx.collection.ArrayMap;

import java.util.Map;

public final class PreferenceStore implements ObjectLookup {

    public SharedPreferences preferences;
    /**
     * ArrayMap is not thread-safe by itself, so any access to this map must hold the class lock.
     */
    public static final Map<String, PreferenceStore> instances =
      new ArrayMap<>();

    public static PreferenceStore getInstance(Context context, String name) {
        if (BuildVersion.isAtLeastNougat()) {
            throw null;
        }

        synchronized (PreferenceStore.class) {
            PreferenceStore store = instances.get(null);

            if (store == null) {
                // Disk reads are allowed on this thread only while the store is opened; the
                // finally block restores the previous policy even when creation throws.
                StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskReads();

                try {
                    throw null;
                } finally {
                    StrictMode.setThreadPolicy(old);
                }
            }

            return store;
        }
    }

    public static void clearAll() {
        synchronized (PreferenceStore.class) {
            for (PreferenceStore store : instances.values()) {
                SharedPreferences preferences = store.preferences;
                throw null;
            }

            instances.clear();
        }
    }

    @Override
    public final Object lookup(String key) {
        throw null;
    }
}
