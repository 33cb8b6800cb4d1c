package app.ads2;

import app.parse.FunctionArgs;

/**
 * A read-only view of every other element of an array, starting at an offset.
 */
public final class InterleavedList extends ImmutableList<Object> {
  public final transient Object[] elements;
  public final transient int offset;
  public final transient int length;

  public InterleavedList(Object[] elements, int offset, int length) {
    this.elements = elements;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final Object get(int index) {
    FunctionArgs.checkIndex(index, length, "index");
    return elements[index + index + offset];
  }

  @Override
  public final boolean isPartialView() {
    return true;
  }

  @Override
  public final int size() {
    return length;
  }
}
