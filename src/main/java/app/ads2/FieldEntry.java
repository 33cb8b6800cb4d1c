/*
 * A map entry that orders by key alone but, in equals and hashCode, follows the Map.Entry rules on
 * key and value, so it can sit in a BoundedSortedMap's sorted list and still equal entries of
 * other maps.
 */
package app.ads2;

import java.util.Map;

/** One entry of the sorted list part of a BoundedSortedMap. */
public final class FieldEntry implements Map.Entry, Comparable {
    public final BoundedSortedMap owner;
    public final Comparable key;
    public Object value;

    public FieldEntry(BoundedSortedMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }
    public final Object getKey() {
        return this.key;
    }
    public final Object getValue() {
        return this.value;
    }
    /**
     * Orders by key only. The cast throws ClassCastException for anything but a FieldEntry, and a
     * null key here throws NullPointerException.
     */
    public final int compareTo(Object o) {
        FieldEntry other = (FieldEntry)o;
        return this.key.compareTo(other.key);
    }

    /**
     * Null-aware match on key and value against any Map.Entry, so two entries with the same key
     * and different values give compareTo 0 but equals false.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Map.Entry)) {
            return false;
        } else {
            Map.Entry entry = (Map.Entry)o;
            Comparable key = this.key;
            Object otherKey = entry.getKey();
            if (key == null) {
                if (otherKey != null) {
                    return false;
                }
            } else if (!key.equals(otherKey)) {
                return false;
            }

            Object value = this.value;
            Object otherValue = entry.getValue();
            if (value == null) {
                if (otherValue != null) {
                    return false;
                }
            } else if (!value.equals(otherValue)) {
                return false;
            }

            return true;
        }
    }

    /**
     * Key hash XOR value hash, null counting as 0: a key hash of 5 and a value hash of 3 give 6.
     */
    public final int hashCode() {
        Comparable key = this.key;
        int keyHash;
        if (key == null) {
            keyHash = 0;
        } else {
            keyHash = key.hashCode();
        }

        int hash = keyHash;
        Object value = this.value;
        int valueHash;
        if (value == null) {
            valueHash = 0;
        } else {
            valueHash = value.hashCode();
        }

        return hash ^ valueHash;
    }
    public final Object setValue(Object newValue) {
        // The owner's check runs before the write, so if it throws, the entry keeps its old value.
        this.owner.ensureMutable();
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }
    public final String toString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(this.value);
        // Capacity is both texts plus 1 for "=": key "a" and value "1" give "a=1" in a builder of
        // 3.
        return (new StringBuilder(1 + keyText.length() + valueText.length())).append(keyText).append("=").append(valueText).toString();
    }
}
