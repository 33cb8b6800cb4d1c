/*
 * Read-only Map base class. Every mutator throws UnsupportedOperationException. Reads are answered
 * by get() and by lazily built views over a RegularImmutableMap's alternating key/value array.
 * Each view is made on first use and kept in a transient field, so later calls return the same
 * object. equals, hashCode and toString all go through entrySet().
 */
package app.ads2;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableMap<K, V> implements Map<K, V>, Serializable {
    /**
     * Lazily filled view caches. Being transient, they come back null after deserialization and
     * are rebuilt on next use.
     */
    public transient ArraySet<Map.Entry<K, V>> entrySetCache;
    public transient ArraySet<K> keySetCache;
    public transient ImmutableCollectionBase<V> valuesCache;

    /**
     * The pair is checked for nulls and then stored as {k1, v1} with size 1. Key slots are even
     * indexes and value slots are odd.
     */
    public static <K, V> ImmutableMap<K, V> of(K k1, V v1) {
        AdsApi.Preconditions.checkEntryNotNull(k1, v1);
        return RegularImmutableMap.create(1, new Object[]{k1, v1});
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(@NullableDecl Object key) {
        // Keys are found through get(). Since of() rejects null entries, a non-null result means
        // the key is present.
        return get(key) != null;
    }

    @Override
    public final boolean containsValue(@NullableDecl Object value) {
        return values().contains(value);
    }

    @Override
    public final boolean equals(@NullableDecl Object object) {
        return object == this || (object instanceof Map && entrySet().equals(((Map) object).entrySet()));
    }

    @Override
    public abstract V get(@NullableDecl Object obj);

    @Override
    public final ImmutableCollectionBase<V> values() {
        ImmutableCollectionBase<V> cachedValues = valuesCache;
        if (cachedValues != null) {
            return cachedValues;
        }
        RegularImmutableMap regularImmutableMap = (RegularImmutableMap) this;
        // Offset 1 selects the odd slots, so for {a, 1} the values list reads only 1. This cast
        // and the ones in entrySet and keySet mean these views work only when this is a
        // RegularImmutableMap.
        ImmutableCollectionBase<V> createdValues = (ImmutableCollectionBase) new InterleavedList(regularImmutableMap.alternatingEntries, 1, regularImmutableMap.size);
        valuesCache = createdValues;
        return createdValues;
    }

    @Override
    public final V getOrDefault(@NullableDecl Object key, @NullableDecl V defaultValue) {
        V v1 = get(key);
        // Only a null from get() means absent, so any stored value is returned as is.
        return v1 != null ? (V) v1 : defaultValue;
    }

    @Override
    public final int hashCode() {
        return AdsApi.Preconditions.hashCodeImpl(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final ArraySet<Map.Entry<K, V>> entrySet() {
        ArraySet<Map.Entry<K, V>> cachedEntries = entrySetCache;
        if (cachedEntries != null) {
            return cachedEntries;
        }
        RegularImmutableMap regularImmutableMap = (RegularImmutableMap) this;
        EntrySetView entrySetView = new EntrySetView(regularImmutableMap, regularImmutableMap.alternatingEntries, regularImmutableMap.size);
        entrySetCache = entrySetView;
        return entrySetView;
    }

    @Override
    public final Set keySet() {
        ArraySet<K> cachedKeys = keySetCache;
        if (cachedKeys != null) {
            return cachedKeys;
        }
        RegularImmutableMap regularImmutableMap = (RegularImmutableMap) this;
        // Offset 0 selects the even slots, the keys. They are wrapped in a set view tied back to
        // this map.
        InterleavedList keyList = new InterleavedList(regularImmutableMap.alternatingEntries, 0, regularImmutableMap.size);
        ImmutableMapKeySet keySetView = new ImmutableMapKeySet(regularImmutableMap, keyList);
        keySetCache = keySetView;
        return keySetView;
    }

    @Override
    @Deprecated
    public final V put(K k, V v) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final V remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int size = size();
        AdsApi.Preconditions.checkNonNegative(size, "size");
        boolean first = true;
        // Initial capacity is 8 characters per entry, capped at 2^30, so a 3-entry map starts with
        // 24. The cast to long keeps the product from overflowing int before the cap.
        StringBuilder sb = new StringBuilder((int) Math.min(((long) size) * 8, 1073741824));
        sb.append('{');
        for (Map.Entry<K, V> entry : entrySet()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
        }
        return sb.append('}').toString();
    }
}
