/*
 * Supplies float, double and boolean access for a raw-memory accessor. Floats and doubles travel
 * as their int and long bit patterns through the int and long accessors. Bytes and booleans go to
 * the aligned or unaligned UnsafeMemory helper that UnsafeMemory.ALIGNED selects.
 */
package app.config;

import sun.misc.Unsafe;

public final class UnsafeAccessor extends UnsafeAccessor2 {
  public UnsafeAccessor(Unsafe unsafe) {
    super(unsafe);
  }

  @Override
  public float getFloat(Object target, long offset) {
    // The int read from memory is reinterpreted bit for bit, so a negative zero stored by putFloat
    // comes back as negative zero.
    return Float.intBitsToFloat(getInt(target, offset));
  }

  @Override
  public double getDouble(Object target, long offset) {
    return Double.longBitsToDouble(getLong(target, offset));
  }

  @Override
  public void putByte(Object target, long offset, byte value) {
    if (UnsafeMemory.ALIGNED) {
      UnsafeMemory.putByteAligned(target, offset, value);
    } else {
      UnsafeMemory.putByteUnaligned(target, offset, value);
    }
  }

  @Override
  public boolean getBoolean(Object target, long offset) {
    if (UnsafeMemory.ALIGNED) {
      return UnsafeMemory.getBooleanAligned(target, offset);
    } else {
      return UnsafeMemory.getBooleanUnaligned(target, offset);
    }
  }

  @Override
  public void putFloat(Object target, long offset, float value) {
    // floatToIntBits, not floatToRawIntBits, so every NaN is stored as the single canonical NaN
    // pattern; putDouble does the same with doubleToLongBits.
    putInt(target, offset, Float.floatToIntBits(value));
  }

  @Override
  public void putDouble(Object target, long offset, double value) {
    putLong(target, offset, Double.doubleToLongBits(value));
  }

  @Override
  public void putBoolean(Object target, long offset, boolean value) {
    if (UnsafeMemory.ALIGNED) {
      // true is stored as byte 1 and false as byte 0.
      UnsafeMemory.putByteAligned(target, offset, value ? (byte) 1 : (byte) 0);
    } else {
      UnsafeMemory.putByteUnaligned(target, offset, value ? (byte) 1 : (byte) 0);
    }
  }
}
