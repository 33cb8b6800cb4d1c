/*
 * List field of message elements backed by an object array with a separate size, following the
 * same scheme as the primitive lists. Every change first calls ensureMutable, then edits the array
 * and increments modCount. EMPTY is shared and made immutable, so a field has to be replaced by
 * mutableCopyWithCapacity before anything is added to it. A full array grows to size * 3 / 2 + 1.
 */
package app.config;

import java.util.Arrays;

/** The list field of message elements, backed by an array. */
public final class ProtoArrayList<E> extends AbstractProtoList<E> {
    /** The empty list that fields start with; immutable, so the first add makes a copy. */
    public static final ProtoArrayList<Object> EMPTY = new ProtoArrayList<Object>(new Object[0], 0);

    static {
        // Freezing the shared empty list means no message can add to the instance that other
        // messages also start with.
        EMPTY.makeImmutable();
    }

    public E[] elements;
    public int size;

    public ProtoArrayList(E[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final ProtoArrayList<E> mutableCopyWithCapacity(int capacity) {
        // A capacity below size would drop elements, so it is refused; the extra slots of the copy
        // are null.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new ProtoArrayList<E>(Arrays.copyOf(elements, capacity), size);
    }

    @Override
    public final boolean add(E element) {
        ensureMutable();
        if (size == elements.length) {
            // Growth by half plus one: 0 becomes 1, 1 becomes 2, 2 becomes 4, 4 becomes 7.
            elements = Arrays.copyOf(elements, size * 3 / 2 + 1);
        }
        elements[size++] = element;
        modCount++;
        return true;
    }

    @Override
    public final void add(int index, E element) {
        ensureMutable();
        // index == size is allowed and appends.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(outOfBounds(index));
        }
        if (size == elements.length) {
            elements = Arrays.copyOf(elements, size * 3 / 2 + 1);
        }
        // Moves the elements from index onward one slot right to open the gap.
        System.arraycopy(elements, index, elements, index + 1, size - index);
        elements[index] = element;
        size++;
        modCount++;
    }

    @Override
    public final E get(int index) {
        ensureIndexInRange(index);
        return elements[index];
    }

    @Override
    public final E remove(int index) {
        ensureMutable();
        ensureIndexInRange(index);
        E value = elements[index];
        if (index < size - 1) {
            System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        }
        size--;
        // Nulls the freed last slot so the array no longer holds a reference to the removed or
        // shifted element.
        elements[size] = null;
        modCount++;
        return value;
    }

    @Override
    public final E set(int index, E element) {
        ensureMutable();
        ensureIndexInRange(index);
        E previous = elements[index];
        elements[index] = element;
        modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return size;
    }

    private void ensureIndexInRange(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBounds(index));
        }
    }

    private String outOfBounds(int index) {
        return "Index:" + index + ", Size:" + size;
    }
}
