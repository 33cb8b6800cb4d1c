/*
 * Set with one element that answers size, membership, iteration, copying and hashing straight from
 * that element. The hash code is computed on first request and cached, and the two-argument
 * constructor lets a caller supply it in advance.
 */
package app.ads2;

import java.util.Iterator;

/**
 * A set with exactly one element.
 */
public final class SingletonSet<E> extends ArraySet<E> {
    public final transient E element;
    // Lazily computed hash code; zero means not yet computed.
    public transient int cachedHashCode;

    public SingletonSet(E element) {
        if (element == null) {
            // throw null raises a NullPointerException for a null element.
            throw null;
        }
        this.element = element;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final boolean contains(Object target) {
        // Membership depends only on the element's equals method, called with the target as its
        // argument.
        return element.equals(target);
    }

    @Override
    public final ReadOnlyIterator<E> unmodifiableIterator() {
        return new SingleElementIterator(element);
    }

    @Override
    public final Iterator<E> iterator() {
        return new SingleElementIterator(element);
    }

    @Override
    public final ImmutableList<E> asImmutableList() {
        return ImmutableList.of(element);
    }

    @Override
    public final boolean isHashCodeFast() {
        // The hash counts as fast only once a non-zero value is cached. For an element whose hash
        // really is 0, this stays false and hashCode recomputes the hash on every call.
        return cachedHashCode != 0;
    }

    @Override
    public final boolean isPartialView() {
        throw null;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        dst[offset] = element;
        // Writes the element at offset and returns the next free index; dst must have room at
        // offset.
        return offset + 1;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.cachedHashCode;
        if (hashCode == 0) {
            hashCode = element.hashCode();
            this.cachedHashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        String elementToString = element.toString();
        // The capacity is the element string's length plus two for the brackets; for example,
        // element "a" gives "[a]".
        return new StringBuilder(String.valueOf(elementToString).length() + 2)
                .append('[')
                .append(elementToString)
                .append(']')
                .toString();
    }

    /**
     * Passing 0 as the hash means it is computed on first use, the same as the one-argument
     * constructor.
     */
    public SingletonSet(E element, int hashCode) {
        this.element = element;
        this.cachedHashCode = hashCode;
    }
}
