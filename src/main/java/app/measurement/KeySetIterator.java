/*
 * Read-only iterator over the wrapped bundle's keys. It takes the key set's iterator once, at
 * construction, and forwards next and hasNext to it.
 */
package app.measurement;

import java.util.Iterator;

public final class KeySetIterator implements Iterator<String> {
  public final Iterator<String> keyIterator;
  public final BundleWrapper outer;

  public KeySetIterator(BundleWrapper bundleWrapper) {
    this.outer = bundleWrapper;
    this.keyIterator = bundleWrapper.bundle.keySet().iterator();
  }

  @Override // java.util.Iterator
  public final String next() {
    return this.keyIterator.next();
  }

  @Override // java.util.Iterator
  public final boolean hasNext() {
    return this.keyIterator.hasNext();
  }

  @Override // java.util.Iterator
  public final void remove() {
    // Removal is refused so iteration cannot change the bundle's keys.
    throw new UnsupportedOperationException("Remove not supported");
  }
}
