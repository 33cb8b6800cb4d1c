/*
 * Keeps one loader per URI in a class-wide map and registers its content observer the first time
 * that URI is requested. getFlags queries the provider's key and value columns on first use and
 * caches the map in a volatile field. Later calls return the cached map. The cache is filled under
 * lock, so concurrent first calls query the provider once.
 */
package app.config;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.StrictMode;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the flag values that a Phenotype content provider holds for one URI (rows of key and
 * value) and keeps them until the provider reports a change.
 */
public final class ConfigOwner {
    public static final Map<Uri, ConfigOwner> instances = new ArrayMap<>();

    public final ContentResolver resolver;
    public final Uri uri;
    public final ConfigObserver observer;
    public final Object lock = new Object();
    public volatile Map<String, String> cachedConfig;
    public final List<Task> listeners = new ArrayList<>();

    public ConfigOwner(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
        this.observer = new ConfigObserver(this);
    }

    public static ConfigOwner getInstance(ContentResolver resolver, Uri uri) {
        synchronized (ConfigOwner.class) {
            // Owners are keyed by URI alone, so a later call with another resolver gets the owner
            // made with the first one.
            ConfigOwner owner = instances.get(uri);
            if (owner == null) {
                owner = new ConfigOwner(resolver, uri);
                resolver.registerContentObserver(uri, false, owner.observer);
                instances.put(uri, owner);
            }
            return owner;
        }
    }

    public final Map<String, String> getFlags() {
        Map<String, String> config = cachedConfig;
        if (config == null) {
            synchronized (lock) {
                // The cache is read again under the lock, since another thread may have filled it
                // while this one waited.
                config = cachedConfig;
                if (config == null) {
                    config = read();
                    cachedConfig = config;
                }
            }
        }
        return config;
    }

    private Map<String, String> read() {
        // Disk reads are allowed on this thread during the query. The earlier policy is restored
        // in the outer finally block, even if the query throws.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            Cursor cursor = resolver.query(uri, new String[] {"key", "value"}, null, null, null);
            if (cursor == null) {
                // A null cursor yields an empty map, and getFlags caches that like any other
                // result.
                return Collections.emptyMap();
            }
            try {
                Map<String, String> values = new HashMap<>();
                while (cursor.moveToNext()) {
                    // Column 0 is the key and column 1 the value, following the projection; a
                    // repeated key keeps its last row.
                    values.put(cursor.getString(0), cursor.getString(1));
                }
                return values;
            } finally {
                cursor.close();
            }
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }
}
