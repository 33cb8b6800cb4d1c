/*
 * Keeps insertion order like LinkedHashMap but can be frozen, after which put, putAll, remove and
 * clear throw UnsupportedOperationException. Writes reject null values and pass keys through
 * Internal.checkNotNull. Equality and hashing compare byte[] values by content, so two maps
 * holding equal arrays match. EMPTY is a shared frozen instance returned by getDefaultInstance,
 * and mutableCopy gives a writable copy.
 */
package app.ads2;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenLinkedHashMap<K, V> extends LinkedHashMap<K, V> {
    public static final FrozenLinkedHashMap EMPTY;
    /**
     * Each constructor sets mutable to true; the static block clears it for EMPTY.
     */
    public boolean mutable;

    static {
        FrozenLinkedHashMap map = new FrozenLinkedHashMap<>();
        EMPTY = map;
        map.mutable = false;
    }

    public FrozenLinkedHashMap() {
        super();
        this.mutable = true;
    }

    public FrozenLinkedHashMap(Map<K, V> map) {
        super(map);
        this.mutable = true;
    }

    /**
     * Byte arrays are hashed by content through Internal.hashBytes so equal arrays agree with the
     * Arrays.equals check in equals; ReservedInterface values are refused.
     */
    public static int hashOf(Object value) {
        if((value instanceof byte[])) {
            return Internal.hashBytes(((byte[])value));
        }

        if((value instanceof ReservedInterface)) {
            throw new UnsupportedOperationException();
        }

        return value.hashCode();
    }

    @Override
    public final void clear() {
        this.checkMutable();
        super.clear();
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // An empty map returns the immutable empty set instead of the backing view.
        return this.isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object other) {
        if(!(other instanceof Map)) {
            return false;
        }

        Map map = (Map) other;
        // The same object is equal at once; otherwise sizes must match and every key here must map
        // in other to an equal value.
        if(this != map) {
            if(this.size() != map.size()) {
                return false;
            }

            for(Map.Entry<K, V> entry : this.entrySet()) {
                if(!map.containsKey(entry.getKey())) {
                    return false;
                }

                Object value = entry.getValue();
                Object otherValue = map.get(entry.getKey());
                // A byte[] value only matches another byte[] with the same contents; any other
                // type there makes the maps unequal.
                if((value instanceof byte[])) {
                    if((otherValue instanceof byte[])) {
                        if(!Arrays.equals(((byte[])value), ((byte[])otherValue))) {
                            return false;
                        }
                    }
                    else {
                        return false;
                    }
                }
                else if(!value.equals(otherValue)) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for(Map.Entry<K, V> entry : this.entrySet()) {
            // Each entry adds hash(key) XOR hash(value), and the sum ignores order; for example,
            // entries whose XORs are 3 and 5 give 8 whichever came first.
            hash += (FrozenLinkedHashMap.hashOf(entry.getKey()) ^ FrozenLinkedHashMap.hashOf(entry.getValue()));
        }

        return hash;
    }

    public final FrozenLinkedHashMap<K, V> mutableCopy() {
        // An empty source gets a fresh map instead of a copy, and either result is mutable even
        // when this map is frozen, as EMPTY is.
        return this.isEmpty() ? new FrozenLinkedHashMap<>() : new FrozenLinkedHashMap<>(this);
    }

    public final void checkMutable() {
        if(!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final V put(K key, V value) {
        this.checkMutable();
        Internal.checkNotNull(key);
        if(value == null) {
            throw new NullPointerException();
        }

        return super.put(key, value);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        this.checkMutable();
        // All keys and values are checked before any is inserted, so a bad entry leaves the map
        // unchanged.
        for(K key : map.keySet()) {
            Internal.checkNotNull(key);
            Internal.checkNotNull(map.get(key));
        }

        super.putAll(map);
    }

    @Override
    public final V remove(Object key) {
        this.checkMutable();
        return super.remove(key);
    }

    public static <K, V> FrozenLinkedHashMap<K, V> getDefaultInstance() {
        return FrozenLinkedHashMap.EMPTY;
    }
}
