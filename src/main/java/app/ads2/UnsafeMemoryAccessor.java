/*
 * Backs the memory accessor's reads and writes of booleans, floats and doubles, and its byte
 * writes, by calling the held Unsafe with the same target and offset, with no checks or conversion
 * of its own.
 */
package app.ads2;

import app.config.UnsafeAccessor2;

import sun.misc.Unsafe;

/** The memory accessor for runtimes with 64-bit peek and poke: every access goes straight through Unsafe. */
public final class UnsafeMemoryAccessor extends UnsafeAccessor2 {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        // UnsafeAccessor2 gets the instance here, and every method below reads it back as
        // this.unsafe, so all access goes through this one Unsafe.
        super(unsafe);
    }

    @Override
    public final boolean getBoolean(Object target, long offset) {
        return this.unsafe.getBoolean(target, offset);
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        this.unsafe.putBoolean(target, offset, value);
    }

    @Override
    public final float getFloat(Object target, long offset) {
        return this.unsafe.getFloat(target, offset);
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        this.unsafe.putFloat(target, offset, value);
    }

    @Override
    public final double getDouble(Object target, long offset) {
        return this.unsafe.getDouble(target, offset);
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        this.unsafe.putDouble(target, offset, value);
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        this.unsafe.putByte(target, offset, value);
    }
}
