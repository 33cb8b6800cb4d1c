/*
 * A growable list for repeated int32 fields that stores plain ints and boxes them only at the List
 * interface. The values array may be longer than size; slots past size are unused. Every change
 * calls ensureMutable first.
 */
package app.config;

import java.util.Arrays;

/** A list field of int32 values, backed by an int array. */
public final class IntArrayList extends AbstractProtoList<Integer> implements IntegerProvider {
    /** The empty list that fields start with; immutable, so the first add makes a copy. */
    public static final IntArrayList EMPTY = new IntArrayList(new int[0], 0);

    static {
        // Freezing the shared empty list keeps fields that start with it from changing one another
        // through it.
        EMPTY.makeImmutable();
    }

    public int[] values;
    public int size;

    public IntArrayList(int[] values, int size) {
        this.values = values;
        this.size = size;
    }

    @Override
    public final IntArrayList mutableCopyWithCapacity(int capacity) {
        // A capacity below size would drop elements, so it is refused. Arrays.copyOf zero-fills
        // the extra slots.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new IntArrayList(Arrays.copyOf(values, capacity), size);
    }

    @Override
    public final Integer get(int index) {
        ensureIndexInRange(index);
        return values[index];
    }

    @Override
    public final boolean add(Integer element) {
        // A null element fails here with NullPointerException when it is unboxed.
        addInt(element);
        return true;
    }

    /** Appends a value without boxing. */
    public final void addInt(int element) {
        ensureMutable();
        if (size == values.length) {
            // The array grows by half plus one, so even a zero-length array grows: 0 becomes 1, 4
            // becomes 7, 10 becomes 16.
            values = Arrays.copyOf(values, size * 3 / 2 + 1);
        }
        values[size++] = element;
        modCount++;
    }

    @Override
    public final void add(int index, Integer element) {
        ensureMutable();
        // An index equal to size is allowed and appends.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(outOfBounds(index));
        }
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 3 / 2 + 1);
        }
        // Shifts the tail right by one before the slot is written; when index equals size, nothing
        // is copied.
        System.arraycopy(values, index, values, index + 1, size - index);
        values[index] = element;
        size++;
        modCount++;
    }

    @Override
    public final Integer set(int index, Integer element) {
        ensureMutable();
        ensureIndexInRange(index);
        int previous = values[index];
        values[index] = element;
        modCount++;
        return previous;
    }

    @Override
    public final Integer remove(int index) {
        ensureMutable();
        ensureIndexInRange(index);
        int value = values[index];
        // Removing the last element needs no shift. Its old value stays in the array past size,
        // where nothing reads it.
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
        // Unlike add(index, ...), index equal to size is out of range here.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBounds(index));
        }
    }

    private String outOfBounds(int index) {
        return "Index:" + index + ", Size:" + size;
    }
}
