package app.ads2;

/**
 * The key of an ad pool: the pool key string of the request parcel. Cached requests and load
 * limits are kept per key, so two keys with the same string are equal.
 */
public final class MetadataSource {
    public final String poolKey;

    public MetadataSource(String poolKey) {
        this.poolKey = poolKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetadataSource)) {
            return false;
        }
        String otherKey = ((MetadataSource) other).poolKey;
        return poolKey == null ? otherKey == null : poolKey.equals(otherKey);
    }

    @Override
    public final int hashCode() {
        return poolKey == null ? 0 : poolKey.hashCode();
    }
}
