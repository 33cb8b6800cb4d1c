/*
 * Thin base over sun.misc.Unsafe for reading and writing fields and array elements by raw offset.
 * Object, int and long access and the offset queries call Unsafe directly, while boolean, byte,
 * float and double access is left to subclasses.
 */
package app.config;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeAccessor2 {
  public final Unsafe unsafe;

  public UnsafeAccessor2(Unsafe unsafe) {
    this.unsafe = unsafe;
  }

  public abstract boolean getBoolean(Object target, long offset);
  public abstract void putBoolean(Object target, long offset, boolean value);
  public abstract double getDouble(Object target, long offset);
  public abstract void putDouble(Object target, long offset, double value);
  public abstract float getFloat(Object target, long offset);
  public abstract void putFloat(Object target, long offset, float value);

  /**
   * Combined with the index scale, element i of an array sits at base + i * scale; a base of 16
   * and a scale of 4, for example, put index 3 at offset 28.
   */
  public final int arrayBaseOffset(Class<?> type) {
    return unsafe.arrayBaseOffset(type);
  }

  /**
   * The offset returned here is meaningful only with instances of the field's declaring class.
   */
  public final long objectFieldOffset(Field field) {
    return unsafe.objectFieldOffset(field);
  }

  public final void putObject(Object target, long offset, Object value) {
    unsafe.putObject(target, offset, value);
  }

  public final Object getObject(Object target, long offset) {
    return unsafe.getObject(target, offset);
  }

  public final void putLong(Object target, long offset, long value) {
    unsafe.putLong(target, offset, value);
  }

  public final long getLong(Object target, long offset) {
    return unsafe.getLong(target, offset);
  }

  public final void putInt(Object target, long offset, int value) {
    unsafe.putInt(target, offset, value);
  }

  public final int getInt(Object target, long offset) {
    return unsafe.getInt(target, offset);
  }

  public abstract void putByte(Object target, long offset, byte value);

  public final int arrayIndexScale(Class<?> type) {
    return unsafe.arrayIndexScale(type);
  }
}
