/*
 * Read-only view over a LazyStringApi. Size, raw and typed reads, and asUnmodifiableList all go to
 * the wrapped list. Iteration uses PrefixIterator or StringListIterator, and addByteString throws.
 */
package app.config;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Given an existing instance of {@link LazyStringList}, it creates an unmodifiable view of it.
 */
public final class UnmodifiableStringList extends AbstractList
    implements RandomAccess, LazyStringApi {
  public final LazyStringApi list;

  public UnmodifiableStringList(LazyStringApi list) {
    this.list = list;
  }

  @Override
  public final int size() {
    return list.size();
  }

  @Override
  public final Object getRaw(int index) {
    return list.getRaw(index);
  }

  @Override
  public final Object get(int index) {
    // The wrapped list must be a LazyStringList; any other LazyStringApi fails this cast.
    return ((LazyStringList)list).get(index);
  }

  @Override
  public final Iterator<String> iterator() {
    return new PrefixIterator(UnmodifiableStringList.this);
  }

  @Override
  public final ListIterator<String> listIterator(final int index) {
    return new StringListIterator(UnmodifiableStringList.this,index);
  }

  @Override
  public final List<?> asUnmodifiableList() {
    return list.asUnmodifiableList();
  }

  /**
   * Mutators inherited from AbstractList, such as add and set, also throw
   * UnsupportedOperationException, as AbstractList does by default.
   */
  @Override
  public final void addByteString(ByteString element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final LazyStringApi getUnmodifiableView() {
    // The view is already read-only, so it serves as its own unmodifiable view.
    return this;
  }
}
