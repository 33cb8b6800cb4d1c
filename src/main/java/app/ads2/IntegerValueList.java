/*
 * An int list that stores unboxed values in a backing array, where only the first size slots count
 * and the array may be longer. Elements are boxed and unboxed at the List boundary.
 */
package app.ads2;

import java.util.Arrays;
import java.util.RandomAccess;

/**
 * An int list field of a message, held in an int array that grows as elements are added. EMPTY is
 * the shared immutable empty list that fields start from.
 */
public final class IntegerValueList extends AbstractMutableList<Integer> implements IntegerValue, RandomAccess {
    public static final IntegerValueList EMPTY;

    static {
        IntegerValueList list = new IntegerValueList(new int[0], 0);
        EMPTY = list;
        // EMPTY is shared, so it is frozen; a field that starts from it has to make a mutable copy
        // before it can add anything.
        list.isMutable = false;
    }

    public int[] array;
    public int size;

    public IntegerValueList(int[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final IntegerValueList mutableCopyWithCapacity(int capacity) {
        // The new array must hold every current element; Arrays.copyOf fills the extra slots with
        // zeros, which lie beyond size and are not read.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        return new IntegerValueList(Arrays.copyOf(this.array, capacity), this.size);
    }

    @Override
    public final void add(int index, Integer element) {
        ensureMutable();
        // index may equal size, which appends at the end, whereas get, set and remove accept only
        // indices 0 to size-1.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
        if (this.size == this.array.length) {
            // The array grows by about half plus one: a length of 0 becomes 1, 4 becomes 7, and 10
            // becomes 16, so repeated appends cost amortized constant time.
            this.array = Arrays.copyOf(this.array, (this.size * 3) / 2 + 1);
        }
        // Shifts the tail one slot right to open index; when appending, the count is 0 and nothing
        // moves.
        System.arraycopy(this.array, index, this.array, index + 1, this.size - index);
        this.array[index] = element;
        this.size++;
        this.modCount++;
    }

    @Override
    public final Integer get(int index) {
        checkIndex(index);
        return this.array[index];
    }

    @Override
    public final Integer remove(int index) {
        ensureMutable();
        checkIndex(index);
        int removed = this.array[index];
        // Shifts the tail one slot left over the removed element; the old last slot keeps a stale
        // copy, but it lies beyond size.
        System.arraycopy(this.array, index + 1, this.array, index, (this.size - index) - 1);
        this.size--;
        this.modCount++;
        return removed;
    }

    @Override
    public final Integer set(int index, Integer element) {
        ensureMutable();
        checkIndex(index);
        int previous = this.array[index];
        this.array[index] = element;
        // set changes no structure, so unlike add and remove it leaves modCount unchanged.
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
    }
}
