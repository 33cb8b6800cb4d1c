/*
 * Iterator over an UnmodifiableStringList. hasNext and next go to the wrapped list's iterator,
 * which is taken at construction, and remove always throws.
 */
package app.config;

import java.util.Iterator;

public final class PrefixIterator implements Iterator {
  public final UnmodifiableStringList outer;
  public final Iterator<String> delegate;

  public PrefixIterator(UnmodifiableStringList outer) {
    this.outer = outer;
    delegate = this.outer.list.iterator();
  }

  @Override
  public final boolean hasNext() {
    return delegate.hasNext();
  }

  @Override
  public final Object next() {
    return (String) delegate.next();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
