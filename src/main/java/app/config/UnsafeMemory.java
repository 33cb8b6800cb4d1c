package app.config;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Direct memory access for the message runtime, where sun.misc.Unsafe can be had. Single bytes
 * are read and written through the aligned int that holds them, in the byte order of the
 * platform: ALIGNED is set on big-endian platforms, where byte 0 of an int is its highest.
 */
public final class UnsafeMemory {
    public static final Unsafe UNSAFE = findUnsafe();
    public static final UnsafeAccessor MEMORY = UNSAFE == null ? null : new UnsafeAccessor(UNSAFE);
    public static final boolean AVAILABLE = MEMORY != null;
    public static final boolean ALIGNED = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private UnsafeMemory() {
    }

    private static Unsafe findUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private static int shiftAligned(long offset) {
        return ((~(int) offset) & 3) << 3;
    }

    private static int shiftUnaligned(long offset) {
        return ((int) offset & 3) << 3;
    }

    /** The reference held at offset in target (a message's field). */
    public static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    private static byte getByte(Object target, long offset, int shift) {
        return (byte) ((MEMORY.getInt(target, offset & ~3L) >>> shift) & 0xFF);
    }

    private static void putByte(Object target, long offset, byte value, int shift) {
        long intOffset = offset & ~3L;
        int output = MEMORY.getInt(target, intOffset) & ~(0xFF << shift);
        MEMORY.putInt(target, intOffset, output | ((0xFF & value) << shift));
    }

    public static void putByteAligned(Object target, long offset, byte value) {
        putByte(target, offset, value, shiftAligned(offset));
    }

    public static void putByteUnaligned(Object target, long offset, byte value) {
        putByte(target, offset, value, shiftUnaligned(offset));
    }

    public static boolean getBooleanAligned(Object target, long offset) {
        return getByte(target, offset, shiftAligned(offset)) != 0;
    }

    public static boolean getBooleanUnaligned(Object target, long offset) {
        return getByte(target, offset, shiftUnaligned(offset)) != 0;
    }
}
