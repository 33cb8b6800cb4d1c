/*
 * List field of primitive int64 values that stores unboxed longs in an array, with a separate size
 * that may be smaller than the array's length. Every change first calls ensureMutable, then edits
 * the array and increments modCount. The shared EMPTY list is made immutable, so a field that
 * starts with it must be replaced by mutableCopyWithCapacity before it can be added to. A full
 * array grows to size * 3 / 2 + 1, so capacity goes 0, 1, 2, 4, 7, 11.
 */
package app.config;

import java.util.Arrays;

/** A list field of int64 values, backed by a long array. */
public final class LongArrayList extends AbstractProtoList<Long> implements LongProvider {
    /** The empty list that fields start with; immutable, so the first add makes a copy. */
    public static final LongArrayList EMPTY = new LongArrayList(new long[0], 0);

    static {
        // Freezing EMPTY lets every message share it; any add or set on it then fails in
        // ensureMutable.
        EMPTY.makeImmutable();
    }

    public long[] values;
    public int size;

    public LongArrayList(long[] values, int size) {
        this.values = values;
        this.size = size;
    }

    @Override
    public final LongArrayList mutableCopyWithCapacity(int capacity) {
        // A copy needs room for every existing element, so a smaller capacity is refused; extra
        // slots are padded with zeros and lie beyond size.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new LongArrayList(Arrays.copyOf(values, capacity), size);
    }

    @Override
    public final Long get(int index) {
        ensureIndexInRange(index);
        return values[index];
    }

    @Override
    public final boolean add(Long element) {
        // Unboxing the element means a null Long throws NullPointerException before the list
        // changes.
        addLong(element);
        return true;
    }

    /** Appends a value without boxing. */
    public final void addLong(long element) {
        ensureMutable();
        if (size == values.length) {
            // Growth by half plus one; the + 1 lets an empty array of length 0 grow to 1.
            values = Arrays.copyOf(values, size * 3 / 2 + 1);
        }
        values[size++] = element;
        modCount++;
    }

    @Override
    public final void add(int index, Long element) {
        ensureMutable();
        // index == size is allowed and appends at the end.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(outOfBounds(index));
        }
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 3 / 2 + 1);
        }
        // Shifts the tail right by one slot to open the gap at index; with index == size this
        // copies nothing.
        System.arraycopy(values, index, values, index + 1, size - index);
        values[index] = element;
        size++;
        modCount++;
    }

    @Override
    public final Long set(int index, Long element) {
        ensureMutable();
        ensureIndexInRange(index);
        long previous = values[index];
        values[index] = element;
        modCount++;
        return previous;
    }

    @Override
    public final Long remove(int index) {
        ensureMutable();
        ensureIndexInRange(index);
        long value = values[index];
        // Removing the last element needs no shift; the stale long left past size is not cleared,
        // since a primitive holds no reference.
        if (index < size - 1) {
            System.arraycopy(values, index + 1, values, index, size - index - 1);
        }
        size--;
        modCount++;
        return value;
    }

    @Override
    public final int size() {
        return size;
    }

    /** @throws IndexOutOfBoundsException unless 0 <= index < size */
    public final void ensureIndexInRange(int index) {
        // Valid indexes for get, set and remove run from 0 to size - 1; the array's own length is
        // not the limit.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBounds(index));
        }
    }

    private String outOfBounds(int index) {
        return "Index:" + index + ", Size:" + size;
    }
}
