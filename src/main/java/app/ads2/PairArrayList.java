/*
 * Presents the entries of an EntrySetView as a read-only list of key-value pairs.
 */
package app.ads2;

import app.parse.AppLogs;
import java.util.AbstractMap;

public final class PairArrayList extends ImmutableList {
  public final EntrySetView backing;

  public PairArrayList(EntrySetView map) {
    this.backing = map;
  }

  @Override
  public final Object get(int i) {
    // Valid indexes run from zero up to one less than entryCount.
    AppLogs.FunctionArgs.checkElementIndex(i, this.backing.entryCount, "index");
    Object[] objs = this.backing.entries;
    // keys and values are stored interleaved
    int size = i + i;
    return new AbstractMap.SimpleImmutableEntry(objs[size], objs[size + 1]);
  }

  @Override
  public final int size() {
    return this.backing.entryCount;
  }

  @Override
  public final boolean isPartialView() {
    return true;
  }
}
