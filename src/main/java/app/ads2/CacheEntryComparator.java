/*
 * Orders CacheKey objects by version, then by id.
 */
package app.ads2;

import java.util.Comparator;

public final class CacheEntryComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        CacheKey cacheKey = (CacheKey) obj;
        CacheKey cacheKey2 = (CacheKey) obj2;
        // A lower version sorts first, and the id difference breaks ties only when versions are
        // equal.
        int i = cacheKey.version - cacheKey2.version;
        if (i != 0) {
            return i;
        }
        return (int) (cacheKey.id - cacheKey2.id);
    }
}
