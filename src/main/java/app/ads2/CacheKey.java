/*
 * Immutable cache key made of an id, a path and a version.
 */
package app.ads2;

public final class CacheKey {
    public final long id;
    public final String path;
    public final int version;

    public CacheKey(long j, String str, int i) {
        this.id = j;
        this.path = str;
        this.version = i;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only id and version take part in equality, so two keys that differ only in path are
        // equal.
        if (obj != null && (obj instanceof CacheKey)) {
            CacheKey cacheKey = (CacheKey) obj;
            if (cacheKey.id == this.id && cacheKey.version == this.version) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Truncating the id to int keeps the hash consistent with equals, because equal keys
        // always share the same id.
        return (int) this.id;
    }
}
