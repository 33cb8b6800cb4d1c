/*
 * Base for read-only collections. Every mutating Collection method is final and throws
 * UnsupportedOperationException. Subclasses supply contains, size and an unmodifiable iterator,
 * and iterator() hands that iterator back. toArray is built on copyIntoArray, optionally taking a
 * fast path through a backing array that subclasses can expose.
 */
package app.ads2;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Abstract base class for read-only implementations of {@link Collection}.
 */
public abstract class ImmutableCollectionBase<E> extends AbstractCollection<E> implements Serializable {
  /**
   * Passing this from toArray() makes the result type Object[]. For an empty collection this same
   * shared array is returned.
   */
  public static final Object[] EMPTY_ARRAY = {};

  @Override public abstract boolean contains(@NullableDecl Object object);

  /**
   * Returns an unmodifiable iterator across the elements in this collection.
   */
  public abstract ReadOnlyIterator<E> unmodifiableIterator();

  @Override @Deprecated public final boolean add(E e) {
    throw new UnsupportedOperationException();
  }

  @Override @Deprecated public final boolean remove(Object object) {
    throw new UnsupportedOperationException();
  }

  @Override @Deprecated public final boolean addAll(Collection<? extends E> newElements) {
    throw new UnsupportedOperationException();
  }

  @Override @Deprecated public final boolean removeAll(Collection<?> oldElements) {
    throw new UnsupportedOperationException();
  }

  @Override @Deprecated public final boolean retainAll(Collection<?> elementsToKeep) {
    throw new UnsupportedOperationException();
  }

  @Override @Deprecated public final void clear() {
    throw new UnsupportedOperationException();
  }

  public abstract boolean isPartialView();

  /**
   * A null return means there is no backing array, and toArray allocates a new one instead.
   * Subclasses that return an array must also override internalArrayStart and internalArrayEnd,
   * which throw here.
   */
  @NullableDecl
  public Object[] internalArray() {
    return null;
  }

  public int internalArrayStart() {
    throw new UnsupportedOperationException();
  }

  public int internalArrayEnd() {
    throw new UnsupportedOperationException();
  }

  @Override public Iterator iterator() {
    return unmodifiableIterator();
  }

  @Override public final Object[] toArray() {
    return toArray(EMPTY_ARRAY);
  }

  @Override public final <T> T[] toArray(T[] other) {
    if (other == null) {
      throw null;
    }
    // For example, with size 3: a 1-slot array causes either a slice copy or a new 3-slot array. A
    // 5-slot array gets null at index 3 to mark the end. In every case but the slice copy, the
    // elements land in slots 0 to 2.
    int size = size();
    if (other.length < size) {
      Object[] internal = internalArray();
      if (internal != null) {
        // The slice covers the start index inclusive to the end index exclusive, and takes the
        // caller array's runtime type.
        return (T[]) Arrays.copyOfRange(
            internal, internalArrayStart(), internalArrayEnd(), other.getClass());
      }
      T[] newArray = (T[]) Array.newInstance(other.getClass().getComponentType(), size);
      other = newArray;
    } else if (other.length > size) {
      other[size] = null;
    }
    copyIntoArray(other, 0);
    return other;
  }

  public int copyIntoArray(Object[] dst, int offset) {
    throw null;
  }

  public ImmutableList<E> asImmutableList() {
    throw null;
  }
}
