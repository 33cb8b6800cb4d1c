/*
 * Keeps a long array plus a count; only the first size slots are elements, and any further slots
 * are spare room that later adds fill before the array must grow.
 */
package app.ads2;

import java.util.Arrays;
import java.util.RandomAccess;

/**
 * A list field of int64 values held in a long array. EMPTY is the shared immutable empty list
 * that fields start from; a field that must change is replaced by a mutable copy.
 */
public final class LongValueList extends AbstractMutableList<Long> implements LongValueSource, RandomAccess {
    public static final LongValueList EMPTY;

    static {
        LongValueList list = new LongValueList(new long[0], 0);
        EMPTY = list;
        list.isMutable = false;
    }

    public long[] values;
    public int size;

    public LongValueList(long[] values, int size) {
        this.values = values;
        this.size = size;
    }

    @Override
    public final LongValueList mutableCopyWithCapacity(int capacity) {
        // The copy keeps every current element, so a capacity below size is refused; a capacity
        // equal to size gives a full array that the next add grows.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        return new LongValueList(Arrays.copyOf(this.values, capacity), this.size);
    }

    @Override
    public final Long get(int index) {
        // Bounds are checked against size, not the array length, so spare slots are never read.
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
        return this.values[index];
    }

    @Override
    public final void add(int index, Long element) {
        ensureMutable();
        // An index equal to size is allowed and appends.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
        if (this.size == this.values.length) {
            // Grows to half again plus one: a full array of 4 becomes 7, and an empty one of 0
            // becomes 1, so growth never stays at zero.
            this.values = Arrays.copyOf(this.values, (this.size * 3) / 2 + 1);
        }
        // Shifts elements index to size-1 one place right to open the slot; for an append nothing
        // moves.
        System.arraycopy(this.values, index, this.values, index + 1, this.size - index);
        this.values[index] = element;
        this.size++;
        this.modCount++;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
