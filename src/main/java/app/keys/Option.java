package app.keys;

import java.security.MessageDigest;

/**
 * One named setting for a load: its key, the value used when Options holds none, and how a value
 * goes into the disk cache key.
 */
public final class Option<T> {
    public final String key;
    public final T defaultValue;
    public final CacheKeyUpdater<T> cacheKeyUpdater;
    /**
     * The key's bytes, filled in by Options the first time they are digested.
     */
    public volatile byte[] keyBytes;

    public Option(String key, T defaultValue, CacheKeyUpdater<T> cacheKeyUpdater) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.cacheKeyUpdater = cacheKeyUpdater;
    }

    /**
     * Options are named by their key, so two options with the same key stand for one setting.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Option ? this.key.equals(((Option<?>) obj).key) : false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + this.key + "'}";
    }

    public interface CacheKeyUpdater<T> {
        /**
         * Adds the option's key bytes and its value to the digest.
         */
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
