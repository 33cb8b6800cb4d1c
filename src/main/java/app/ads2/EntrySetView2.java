/*
 * A live Set view of the entries of a BoundedSortedMap. Every operation reads or changes the map
 * directly, so changes made through the view and through the map are seen by both. Membership
 * means the key's current value matches the entry's value.
 */
package app.ads2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView2 extends AbstractSet {
  public final BoundedSortedMap map;

  public EntrySetView2(BoundedSortedMap cache) {
    this.map = cache;
  }

  @Override
  public final void clear() {
    this.map.clear();
  }

  @Override
  public final boolean contains(Object obj) {
    // A non-Map.Entry argument throws ClassCastException here instead of returning false.
    Map.Entry entry = (Map.Entry) obj;
    Object obj2 = this.map.get(entry.getKey());
    Object obj3 = entry.getValue();
    boolean result = false;
    // An identity match, which includes both sides being null, counts as contained. Otherwise
    // equals is called on the stored value.
    if (obj2 == obj3) {
      result = true;
    } else if (obj2 != null) {
      result = obj2.equals(obj3);
    }
    return result;
  }

  @Override
  public final Iterator<Map.Entry> iterator() {
    return new MapEntryIterator(this.map);
  }

  @Override
  public final boolean add(Object obj) {
    Map.Entry entry;
    entry = (Map.Entry) obj;
    // The map is changed only when the same key and value are not already present. The key must be
    // Comparable or the cast throws.
    if (!this.contains((Object) entry)) {
      this.map.put((Comparable) entry.getKey(), entry.getValue());
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final boolean remove(Object obj) {
    Map.Entry entry;
    entry = (Map.Entry) obj;
    // The key is removed only if its current value equals the entry's value. A key bound to a
    // different value stays in the map.
    if (this.contains((Object) entry)) {
      this.map.remove(entry.getKey());
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final int size() {
    return this.map.size();
  }
}
