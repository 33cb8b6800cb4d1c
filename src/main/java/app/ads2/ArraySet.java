package app.ads2;

import app.parse.FunctionArgs;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * An immutable {@link Set} with reliable user-specified iteration order. Does not permit null
 * elements.
 */
public abstract class ArraySet<E> extends ImmutableCollectionBase<E> implements Set<E> {
    static final int MAX_TABLE_SIZE = 0x40000000;
    private static final double DESIRED_LOAD_FACTOR = 0.7;

    public static <E> ArraySetBuilder<E> builder(int initialCapacity) {
        return new ArraySetBuilder<E>(initialCapacity);
    }

    public static <E> ArraySet<E> singleton(E element) {
        return new SingletonSet<E>(element);
    }

    public static int chooseTableSize(int setSize) {
        setSize = Math.max(setSize, 2);
        // 751619276 is MAX_TABLE_SIZE * DESIRED_LOAD_FACTOR
        if (setSize < 751619276) {
            // round up to next power of 2
            int tableSize = Integer.highestOneBit(setSize - 1) << 1;
            while (tableSize * DESIRED_LOAD_FACTOR < setSize) {
                tableSize <<= 1;
            }
            return tableSize;
        }

        FunctionArgs.checkArgument(setSize < MAX_TABLE_SIZE, "collection too large");
        return MAX_TABLE_SIZE;
    }

    /**
     * Returns a set of the distinct elements among the first {@code n} elements of
     * {@code contents}, in the given order. The array may be reused as the backing array of the
     * result, so it must not be used again by the caller.
     */
    public static <E> ArraySet<E> fromArray(int n, Object... contents) {
        switch (n) {
            case 0:
                return (ArraySet<E>) HashedArraySet.EMPTY;
            case 1:
                return new SingletonSet<E>((E) contents[0]);
            default:
                int tableSize = chooseTableSize(n);
                Object[] table = new Object[tableSize];
                int mask = tableSize - 1;
                int hashCode = 0;
                int uniques = 0;
                for (int i = 0; i < n; i++) {
                    Object element = contents[i];
                    FunctionArgs.checkElementNotNull(element, i);
                    int hash = element.hashCode();
                    for (int j = FunctionArgs.smear(hash); ; j++) {
                        int index = j & mask;
                        Object value = table[index];
                        if (value == null) {
                            // Came to an empty slot. Put the element here.
                            contents[uniques++] = element;
                            table[index] = element;
                            hashCode += hash;
                            break;
                        } else if (value.equals(element)) {
                            break;
                        }
                    }
                }
                Arrays.fill(contents, uniques, n, null);
                if (uniques == 1) {
                    return new SingletonSet<E>((E) contents[0], hashCode);
                } else if (chooseTableSize(uniques) < tableSize / 2) {
                    // Resize the table when the array includes too many duplicates.
                    return fromArray(uniques, contents);
                } else {
                    int length = contents.length;
                    Object[] uniqueElements = uniques < (length >> 1) + (length >> 2) ? Arrays.copyOf(contents, uniques) : contents;
                    return new HashedArraySet<E>(uniqueElements, hashCode, table, mask, uniques);
                }
        }
    }

    /**
     * Returns an immutable set containing the given elements, in order. If multiple elements are
     * equal, the first will be used.
     */
    @SafeVarargs
    public static <E> ArraySet<E> fromSixAndMore(
            E e1, E e2, E e3, E e4, E e5, E e6, E... others) {
        final int paramCount = 6;
        Object[] elements = new Object[paramCount + others.length];
        elements[0] = e1;
        elements[1] = e2;
        elements[2] = e3;
        elements[3] = e4;
        elements[4] = e5;
        elements[5] = e6;
        System.arraycopy(others, 0, elements, paramCount, others.length);
        return fromArray(paramCount + others.length, elements);
    }

    @SuppressWarnings("EqualsHashCode")
    @Override
    public final boolean equals(@NullableDecl Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ArraySet
                && isHashCodeFast()
                && ((ArraySet) object).isHashCodeFast()
                && hashCode() != object.hashCode()) {
            return false;
        }
        if (object instanceof Set) {
            Set<?> set = (Set<?>) object;
            try {
                return size() == set.size() && containsAll(set);
            } catch (NullPointerException | ClassCastException ignored) {
                return false;
            }
        }
        return false;
    }

    public boolean isHashCodeFast() {
        return false;
    }

    @Override
    public int hashCode() {
        return FunctionArgs.setHashCode(this);
    }

    @Override
    public Iterator iterator() {
        return unmodifiableIterator();
    }

    @NullableDecl
    public transient ImmutableList<E> listCache;

    @Override
    public ImmutableList<E> asImmutableList() {
        ImmutableList<E> list = listCache;
        if (list == null) {
            list = createAsList();
            listCache = list;
        }
        return list;
    }

    public ImmutableList<E> createAsList() {
        return new ImmutableList.ArrayBacked<>(toArray());
    }

}
