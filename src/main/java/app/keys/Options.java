/*
 * Holds a map from option to value that serves as a cache key. Equality and hash come from the
 * map, and each entry reaches the digest through its option's own updater.
 */
package app.keys;

import java.security.MessageDigest;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key2 {
    public final SimpleArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    public void putAll(Options options) {
        this.values.putAll(options.values);
    }

    public <T> T get(Option<T> option) {
        // Key presence is checked rather than the value, so an option stored with null yields
        // null, while an absent option yields its default.
        return this.values.indexOfKey(option) >= 0 ? (T) this.values.getOrDefault(option, null) : option.defaultValue;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size(); i++) {
            Option option = (Option) this.values.keyAt(i);
            Object valueAt = this.values.valueAt(i);
            Option.CacheKeyUpdater cacheKeyUpdater = option.cacheKeyUpdater;
            // The key string is encoded once and the bytes are cached on the option, so later
            // digests reuse them.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key2.CHARSET);
            }
            cacheKeyUpdater.update(option.keyBytes, valueAt, messageDigest);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Options ? this.values.equals(((Options) obj).values) : false;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }
}
