/*
 * Keeps elements in the first size slots of a backing array and grows that array by half plus one
 * when it is full. Each mutating call first runs ensureMutable, and EMPTY_LIST is marked immutable
 * as soon as the class loads. Every change also bumps modCount.
 */
package app.ads2;

import java.util.Arrays;
import java.util.RandomAccess;

/**
 * A list field of a message held in an array that grows as elements are added. EMPTY_LIST is the
 * shared immutable empty list that fields start from; a field that must change is replaced by a
 * mutable copy (mutableCopyWithCapacity).
 */
public final class ArrayProtoList<E> extends AbstractMutableList<E> implements RandomAccess {
    public static final ArrayProtoList<Object> EMPTY_LIST;

    static {
        ArrayProtoList<Object> list = new ArrayProtoList<>(new Object[0], 0);
        EMPTY_LIST = list;
        list.isMutable = false;
    }

    public E[] array;
    public int size;

    public ArrayProtoList(E[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final ArrayProtoList<E> mutableCopyWithCapacity(int capacity) {
        // The capacity must hold every current element; a larger one leaves null slots after size.
        // For example, size 3 copied with capacity 10 gives a 10-slot array whose slots 3 to 9 are
        // null.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        return new ArrayProtoList<>(Arrays.copyOf(this.array, capacity), this.size);
    }

    @Override
    public final boolean add(E element) {
        ensureMutable();
        if (this.size == this.array.length) {
            // Growth example: a full array of length 4 becomes 4*3/2+1 = 7 slots. The +1 lets the
            // length-0 array grow to 1.
            this.array = Arrays.copyOf(this.array, (this.size * 3) / 2 + 1);
        }
        this.array[this.size++] = element;
        this.modCount++;
        return true;
    }

    @Override
    public final void add(int index, E element) {
        ensureMutable();
        // An index equal to size is allowed here and appends at the end.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException(outOfBounds(index));
        }
        if (this.size == this.array.length) {
            this.array = Arrays.copyOf(this.array, (this.size * 3) / 2 + 1);
        }
        // Shifts the elements from index upward by one slot to open a gap. When index equals size,
        // nothing is moved.
        System.arraycopy(this.array, index, this.array, index + 1, this.size - index);
        this.array[index] = element;
        this.size++;
        this.modCount++;
    }

    @Override
    public final E get(int index) {
        checkIndex(index);
        return this.array[index];
    }

    @Override
    public final E remove(int index) {
        ensureMutable();
        checkIndex(index);
        E removed = this.array[index];
        if (index < this.size - 1) {
            // Closes the gap by moving later elements down one slot; this is skipped when the last
            // element is removed.
            System.arraycopy(this.array, index + 1, this.array, index, (this.size - index) - 1);
        }
        this.size--;
        // Nulls the vacated last slot so the array no longer refers to the removed element.
        this.array[this.size] = null;
        this.modCount++;
        return removed;
    }

    @Override
    public final E set(int index, E element) {
        ensureMutable();
        checkIndex(index);
        E previous = this.array[index];
        this.array[index] = element;
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    private void checkIndex(int index) {
        // The valid range is 0 to size-1 for get, remove and set. The add at an index uses its own
        // check, which also accepts size.
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(outOfBounds(index));
        }
    }

    private String outOfBounds(int index) {
        return "Index:" + index + ", Size:" + this.size;
    }
}
