/*
 * Builds and caches a content URI under a fixed package key, and synchronization guards the shared
 * ArrayMap, which is not thread-safe itself.
 */
package app.config;

import android.net.Uri;
import androidx.collection.ArrayMap;

public final class PhenotypeUris {

    public static final ArrayMap<String, Uri> URI_CACHE;

    // Always resolves the measurement package; the argument is not used.
    public static synchronized Uri getPhenotypeUri(String packageName) {
        Uri uri = URI_CACHE.getOrDefault("com.google.android.gms.measurement", null);
        // The first call builds the URI from the authority prefix followed by the encoded package
        // name and caches it, so later calls return that same Uri object.
        if (uri == null) {
            String encoded = String.valueOf(Uri.encode("com.google.android.gms.measurement"));
            String uriStr = encoded.length() != 0 ? "content://com.google.android.gms.phenotype/".concat(encoded) : new String("content://com.google.android.gms.phenotype/");
            uri = Uri.parse(uriStr);
            URI_CACHE.put("com.google.android.gms.measurement", uri);
        }

        return uri;
    }

    static {
        URI_CACHE = new ArrayMap<>();
    }
}
