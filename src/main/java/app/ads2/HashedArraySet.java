/*
 * An immutable set that keeps its elements in an array, in the order given, and answers contains
 * from a separate open-addressed hash table. Its hash code is computed once and stored, and its
 * list view reuses or trims the element array.
 */
package app.ads2;

import app.parse.FunctionArgs;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * An ArraySet of two or more elements: the first size entries of elements in their given order,
 * and a hash table (open addressing, mask = table length - 1) for contains.
 */
public final class HashedArraySet<E> extends ArraySet<E> {
    /**
     * The shared empty set. Its table is null, so contains gives false without probing, and size
     * is 0.
     */
    public static final HashedArraySet<Object> EMPTY =
            new HashedArraySet<>(ImmutableCollectionBase.EMPTY_ARRAY, 0, null, 0, 0);

    public final transient Object[] elements;
    public final transient int hashCode;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    public HashedArraySet(Object[] elements, int hashCode, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final boolean contains(@NullableDecl Object target) {
        Object[] table = this.table;
        // A null target can never match, and a null table means there is nothing to search.
        if (target == null || table == null) {
            return false;
        }
        // Linear probing starts at the smeared hash masked to the table. For example, with mask 7
        // and a smeared hash of 13, the probe reads slots 5, 6, 7, then 0. An empty slot ends the
        // search with false.
        for (int i = FunctionArgs.smear(target.hashCode()); ; i++) {
            Object candidate = table[i & this.mask];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(target)) {
                return true;
            }
        }
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ReadOnlyIterator<E> unmodifiableIterator() {
        return asImmutableList().listIterator(0);
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        // Only the first size entries are copied, and the returned value is the offset just past
        // the last one written.
        System.arraycopy(this.elements, 0, dst, offset, this.size);
        return offset + this.size;
    }

    @Override
    public final ImmutableList<E> createAsList() {
        // The array is shared as-is when it holds exactly size elements. Otherwise it is cut to
        // size first, because ArrayBacked takes its size from the array length.
        return new ImmutableList.ArrayBacked<>(this.elements.length == this.size
                ? this.elements : java.util.Arrays.copyOf(this.elements, this.size));
    }

    @Override
    public final int hashCode() {
        // Returns the hash stored at construction, so the cost is constant. This is why
        // isHashCodeFast reports true.
        return this.hashCode;
    }

    @Override
    public final boolean isHashCodeFast() {
        return true;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }
}
