package app.ads2;

public abstract class ArrayCapacities<E> {
  // Grows by half plus one; if that is still too small, jumps to a power of two covering minCapacity.
  public static int calculateNewCapacity(int oldCapacity, int minCapacity) {
    int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
    if (newCapacity < minCapacity) {
      int minPowerOfTwo = Integer.highestOneBit(minCapacity - 1) << 1;
      newCapacity = minPowerOfTwo;
    }
    if (newCapacity < 0) {
      // overflow
      newCapacity = Integer.MAX_VALUE;
    }
    return newCapacity;
  }
}
