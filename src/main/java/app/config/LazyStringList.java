/*
 * get turns a non-string element into a String and stores that String back only when the bytes
 * pass UTF-8 validation, so later reads of that slot skip decoding. asString converts without
 * storing. Every mutator calls ensureMutable first and then bumps modCount, except set.
 */
package app.config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * A list of strings whose elements may be held as strings, byte strings or UTF-8 byte arrays and
 * are converted to strings when read. This is not thread-safe.
 */
public final class LazyStringList extends AbstractProtoList<String> implements RandomAccess, LazyStringApi {

  public static final LazyStringList EMPTY;

  static {
    // EMPTY gets capacity 10 and is then frozen, so any mutator called on the shared instance
    // fails in ensureMutable.
    EMPTY = new LazyStringList(10);
    EMPTY.isMutable = false;
  }

  /** The backing elements: strings, byte strings or UTF-8 byte arrays. */
  public final List<Object> list;

  public LazyStringList() {
    this(10);
  }

  public LazyStringList(int capacity) {
    list = new ArrayList<>(capacity);
  }

  public LazyStringList(ArrayList<Object> list) {
    this.list = list;
  }

  @Override
  public ProtoList<String> mutableCopyWithCapacity(int capacity) {
    // A capacity below the current size could not hold the copy; for example, size 3 with capacity
    // 2 throws. The copy takes the same element objects, still in their raw forms.
    if (capacity < size()) {
      throw new IllegalArgumentException();
    }
    ArrayList<Object> newList = new ArrayList<>(capacity);
    newList.addAll(list);
    return new LazyStringList(newList);
  }

  @Override
  public String get(int index) {
    Object o = list.get(index);
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof ByteString) {
      final ByteString bs = (ByteString) o;
      String s = bs.toString(Internal.UTF_8);
      LiteralByteString literalByteString = (LiteralByteString) bs;
      // Bytes that fail validation still decode to a string, but the raw element stays in place,
      // so each later get decodes it again.
      if (Utf8Helper.isValidUtf8(literalByteString.bytes, 0, literalByteString.size())) {
        list.set(index, s);
      }
      return s;
    } else {
      byte[] ba = (byte[]) o;

      String s = Internal.toStringUtf8(ba);
      if (Utf8Helper.validator.isValidUtf8(ba, 0, ba.length)) {
        list.set(index, s);
      }
      return s;
    }
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public String set(int index, String s) {
    ensureMutable();
    // Returns the replaced element converted through asString; set does not bump modCount.
    return asString(list.set(index, s));
  }

  @Override
  public void add(int index, String element) {
    ensureMutable();
    list.add(index, element);
    modCount++;
  }

  @Override
  public String remove(int index) {
    ensureMutable();
    Object o = list.remove(index);
    modCount++;
    return asString(o);
  }

  @Override
  public boolean addAll(Collection<? extends String> c) {
    return addAll(size(), c);
  }

  @Override
  public boolean addAll(int index, Collection<? extends String> c) {
    ensureMutable();
    // A lazy string list contributes its backing elements directly.
    Collection<?> elements = c instanceof LazyStringApi ? ((LazyStringApi) c).asUnmodifiableList() : c;
    boolean ret = list.addAll(index, elements);
    modCount++;
    return ret;
  }

  @Override
  public void clear() {
    ensureMutable();
    list.clear();
    modCount++;
  }

  @Override
  public void addByteString(ByteString element) {
    ensureMutable();
    list.add(element);
    modCount++;
  }

  @Override
  public Object getRaw(int index) {
    return list.get(index);
  }

  @Override
  public LazyStringApi getUnmodifiableView() {
    // A frozen list already rejects changes and is returned as it is; a mutable list is wrapped
    // instead.
    return isMutable ? new UnmodifiableStringList(this) : this;
  }

  @Override
  public List<?> asUnmodifiableList() {
    return Collections.unmodifiableList(list);
  }

  /**
   * Converts in the same order as get (String, then ByteString, then byte array) but caches
   * nothing.
   */
  public static String asString(Object o) {
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof ByteString) {
      return ((ByteString) o).toString(Internal.UTF_8);
    } else {
      return Internal.toStringUtf8((byte[]) o);
    }
  }
}
