/*
 * Keeps fields in two parallel arrays, where tags[i] and objects[i] describe the i-th field added
 * and only the first count slots are live. Only a set created mutable accepts new fields. Equality
 * and hashing walk the fields by position, so the same fields in a different order make an unequal
 * set.
 */
package app.ads2;

import java.util.Arrays;

/**
 * The fields of a message that its schema does not know, kept as read: each tag with its value
 * (a Long, an Integer, a ByteString or a nested UnknownFieldSet), in the order they came.
 */
public final class UnknownFieldSet {
    /**
     * The shared empty set is immutable and has zero-length arrays, so addField on it throws.
     * UnknownFieldsSerializer replaces it with a fresh set before reading fields in.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] objects;
    public int memoizedSerializedSize = -1;
    public boolean mutable;

    public UnknownFieldSet(int count, int[] tags, Object[] objects, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.mutable = mutable;
    }

    public static UnknownFieldSet create() {
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    public final void addField(int tag, Object value) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        if (this.count == this.tags.length) {
            // Sets with fewer than 4 entries grow to 8 slots; larger ones grow by half. For
            // example, 8 becomes 12, and 12 becomes 18.
            int capacity = this.count < 4 ? 8 : this.count + (this.count >> 1);
            this.tags = Arrays.copyOf(this.tags, capacity);
            this.objects = Arrays.copyOf(this.objects, capacity);
        }
        this.tags[this.count] = tag;
        this.objects[this.count] = value;
        this.count++;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet set = (UnknownFieldSet) other;
        if (this.count != set.count) {
            return false;
        }
        for (int i = 0; i < this.count; i++) {
            // Values are compared with equals, so a nested set or a ByteString matches by content.
            if (this.tags[i] != set.tags[i] || !this.objects[i].equals(set.objects[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the count, then every tag, then every value, in order, which keeps it
        // consistent with the order-sensitive equals.
        int hash = 527 + this.count;
        for (int i = 0; i < this.count; i++) {
            hash = hash * 31 + this.tags[i];
        }
        for (int i = 0; i < this.count; i++) {
            hash = hash * 31 + this.objects[i].hashCode();
        }
        return hash;
    }
}
