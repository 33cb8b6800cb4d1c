/*
 * Lets callers read a string list without changing it. The class wraps a list iterator over the
 * source's list, starting at startIndex, and forwards every navigation call to it. add, remove and
 * set always throw UnsupportedOperationException.
 */
package app.config;

import java.util.ListIterator;

/**
 * An immutable iterator over a list of strings.
 */
public final class StringListIterator implements ListIterator<String> {

  public final UnmodifiableStringList source;
  public final int startIndex;

  public final ListIterator<String> iterator; // elements [startIndex .. list.size())

  public StringListIterator(UnmodifiableStringList source, int startIndex) {
    this.source = source;
    this.startIndex = startIndex;
    this.iterator = source.list.listIterator(startIndex);
  }

  @Override public void add(String e) {
    throw new UnsupportedOperationException();
  }

  @Override public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override public boolean hasPrevious() {
    return iterator.hasPrevious();
  }

  @Override public String next() {
    return iterator.next();
  }

  /**
   * Indices are positions in the whole list, not offsets from startIndex; for example, startIndex
   * 2 first gives nextIndex 2.
   */
  @Override public int nextIndex() {
    return iterator.nextIndex();
  }

  /**
   * The wrapped iterator can step back past startIndex to earlier elements of the list.
   */
  @Override public String previous() {
    return iterator.previous();
  }

  @Override public int previousIndex() {
    return iterator.previousIndex();
  }

  @Override public void remove() {
    throw new UnsupportedOperationException();
  }

  @Override public void set(String e) {
    throw new UnsupportedOperationException();
  }
}
