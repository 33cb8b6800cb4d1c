/*
 * Probes the runtime once, in the static initializer, for sun.misc.Unsafe and for a platform
 * memory class with peek and poke methods, then picks the memory accessor that every get and put
 * helper delegates to. The flags hasUnsafeLongOps and hasArrayOps record whether the needed Unsafe
 * methods exist. arrayBaseOffset and arrayIndexScale return -1 when array operations are
 * unavailable. The byte helpers read and write single bytes through aligned int access, with the
 * shift chosen by byte order. MEMORY_ACCESSOR stays null when no accessor could be built, so
 * callers should check the flags first.
 */
package app.ads2;

import app.config.UnsafeAccessor;
import app.config.UnsafeAccessor2;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.security.AccessController;
import java.util.logging.Level;
import java.util.logging.Logger;

import sun.misc.Unsafe;

public final class UnsafeUtil {
   /**
    * Null when the privileged lookup fails.
    */
   public static final Unsafe UNSAFE;
   /**
    * Platform memory class from MemoryClassHolder, probed for peek and poke methods.
    */
   public static final Class<?> BUFFER_CLASS;
   /**
    * True only when the memory class has all eight peek and poke methods taking a long address.
    */
   public static final boolean hasLongAccessors;
   /**
    * The same probe, but with int addresses.
    */
   public static final boolean hasIntAccessors;
   /**
    * Null unless UNSAFE exists and one of the two probes succeeded; long-address support takes
    * precedence over int.
    */
   public static final UnsafeAccessor2 MEMORY_ACCESSOR;
   /**
    * True only when objectFieldOffset and getLong exist and a buffer address field was found.
    */
   public static final boolean hasUnsafeLongOps;
   /**
    * Gates arrayBaseOffset and arrayIndexScale; false means both return -1.
    */
   public static final boolean hasArrayOps;
   /**
    * Offset of the first byte array element, or -1 when array operations are unavailable.
    */
   public static final long BYTE_ARRAY_BASE_OFFSET;
   /**
    * Native byte order, recorded once so callers can choose between the big-endian and
    * little-endian byte helpers.
    */
   public static final boolean IS_BIG_ENDIAN;

   /**
    * Returns true only if all eight peek and poke methods exist with the given address type. Any
    * failed lookup gives false, including the NullPointerException that a null BUFFER_CLASS
    * causes.
    */
   public static boolean supportsAccessors(final Class<?> type) {
      int memoryClassValue = MemoryClassHolder.VALUE;

      try {
         Class memoryClass = BUFFER_CLASS;
         memoryClass.getMethod("peekLong", type, Boolean.TYPE);
         memoryClass.getMethod("pokeLong", type, Long.TYPE, Boolean.TYPE);
         memoryClass.getMethod("pokeInt", type, Integer.TYPE, Boolean.TYPE);
         memoryClass.getMethod("peekInt", type, Boolean.TYPE);
         memoryClass.getMethod("pokeByte", type, Byte.TYPE);
         memoryClass.getMethod("peekByte", type);
         memoryClass.getMethod("pokeByteArray", type, byte[].class, Integer.TYPE, Integer.TYPE);
         memoryClass.getMethod("peekByteArray", type, byte[].class, Integer.TYPE, Integer.TYPE);
         return true;
      } catch (Throwable e) {
         return false;
      }
   }

   /**
    * Every get and put helper delegates to MEMORY_ACCESSOR and throws NullPointerException when it
    * is null. Offsets must come from objectFieldOffset, or from an array base offset plus index
    * times scale.
    */
   public static int getInt(Object target, long offset) {
      return MEMORY_ACCESSOR.getInt(target, offset);
   }

   public static void putInt(Object target, long offset, int value) {
      MEMORY_ACCESSOR.putInt(target, offset, value);
   }

   public static long getLong(Object target, long offset) {
      return MEMORY_ACCESSOR.getLong(target, offset);
   }

   public static void putLong(Object target, long offset, long value) {
      MEMORY_ACCESSOR.putLong(target, offset, value);
   }

   public static boolean getBoolean(Object target, long offset) {
      return MEMORY_ACCESSOR.getBoolean(target, offset);
   }

   public static void putBoolean(Object target, long offset, boolean value) {
      MEMORY_ACCESSOR.putBoolean(target, offset, value);
   }

   public static float getFloat(Object target, long offset) {
      return MEMORY_ACCESSOR.getFloat(target, offset);
   }

   public static double getDouble(Object target, long offset) {
      return MEMORY_ACCESSOR.getDouble(target, offset);
   }

   public static void putDouble(Object target, long offset, double value) {
      MEMORY_ACCESSOR.putDouble(target, offset, value);
   }

   /**
    * Any failure, including a security refusal, yields null instead of an exception.
    */
   public static Unsafe getUnsafe() {
      Unsafe unsafe = null;

      try {
         unsafe = AccessController.doPrivileged(new UnsafeAccessAction());
      } catch (Throwable e) {
      }

      return unsafe;
   }

   /**
    * Tries effectiveDirectAddress first, then a field named address; the second is accepted only
    * if its type is long, otherwise the result is null.
    */
   public static Field bufferAddressField() {
      int memoryClassValue = MemoryClassHolder.VALUE;
      Field field = null;

      try {
         field = Buffer.class.getDeclaredField("effectiveDirectAddress");
      } catch (Throwable e) {
      }

      if (field == null) {
         Field addressField = null;

         try {
            addressField = Buffer.class.getDeclaredField("address");
         } catch (Throwable e) {
         }

         return addressField != null && addressField.getType() == Long.TYPE ? addressField : null;
      } else {
         return field;
      }
   }

   /**
    * For example, with hasArrayOps false, arrayBaseOffset(byte[].class) returns -1, and that value
    * becomes BYTE_ARRAY_BASE_OFFSET.
    */
   public static int arrayBaseOffset(final Class<?> arrayClass) {
      return hasArrayOps ? MEMORY_ACCESSOR.arrayBaseOffset(arrayClass) : -1;
   }

   public static int arrayIndexScale(final Class<?> arrayClass) {
      return hasArrayOps ? MEMORY_ACCESSOR.arrayIndexScale(arrayClass) : -1;
   }

   /**
    * Logs at WARNING under a fixed source class and method name; the message includes the
    * throwable's string form.
    */
   public static void reportMissingMethod(final Throwable t) {
      Logger logger = Logger.getLogger(UnsafeUtil.class.getName());
      Level level = Level.WARNING;
      String error = String.valueOf(t);
      int length = error.length();
      logger.logp(level, "com.google.protobuf.UnsafeUtil", "logMissingMethod",
            "platform method missing - proto runtime falling back to safer methods: " + error);
   }

   /**
    * allocateInstance creates the object without running any constructor, so its fields keep
    * default values. InstantiationException is rethrown unchecked, and UNSAFE must be non-null.
    */
   public static <T> T newInstance(final Class<T> clazz) {
      try {
         return (T)UNSAFE.allocateInstance(clazz);
      } catch (InstantiationException e) {
         throw new IllegalStateException(e);
      }
   }

   public static Object getObject(Object target, long offset) {
      return MEMORY_ACCESSOR.getObject(target, offset);
   }

   public static void putObject(Object target, long offset, Object value) {
      MEMORY_ACCESSOR.putObject(target, offset, value);
   }

   // Writes one byte by rewriting the aligned int word that contains it.
   public static void putByteBigEndian(Object target, long offset, byte value) {
      // For example, offset 6 gives aligned offset 4, byte index 2 and shift (~2 & 3) << 3 = 8, so
      // bits 8 to 15 are replaced; in big-endian order byte 0 is the highest byte.
      long alignedOffset = ~3L & offset;
      int word = getInt(target, alignedOffset);
      int byteIndex = (int)offset & 3;
      int shift = (~byteIndex & 3) << 3;
      // 255 << shift ^ -1 is a mask that clears only the target byte, and value & 255 keeps a
      // negative byte's sign extension out of the other bytes.
      putInt(target, alignedOffset, (255 << shift ^ -1) & word | (value & 255) << shift);
   }

   public static void putByteLittleEndian(Object target, long offset, byte value) {
      // For example, offset 6 gives aligned offset 4, byte index 2 and shift 16, so bits 16 to 23
      // are replaced; in little-endian order byte 0 is the lowest byte.
      long alignedOffset = ~3L & offset;
      int word = getInt(target, alignedOffset);
      int byteIndex = (int)offset & 3;
      int shift = byteIndex << 3;
      putInt(target, alignedOffset, (255 << shift ^ -1) & word | (value & 255) << shift);
   }

   // Reads one byte out of the aligned int word that contains it.
   public static boolean getBooleanBigEndian(Object target, long offset) {
      // Uses the same shift as putByteBigEndian, and any nonzero byte reads as true; for example,
      // offset 5 shifts right by 16.
      return (byte)(getInt(target, ~3L & offset) >>> (int)((~offset & 3L) << 3) & 255) != 0;
   }

   public static boolean getBooleanLittleEndian(Object target, long offset) {
      // For example, offset 5 shifts right by 8, taking bits 8 to 15 of the aligned word.
      return (byte)(getInt(target, ~3L & offset) >>> (int)((offset & 3L) << 3) & 255) != 0;
   }

   static {
      Class doubleArrayClass = double[].class;
      Class floatArrayClass = float[].class;
      Class longArrayClass = long[].class;
      Class intArrayClass = int[].class;
      Class booleanArrayClass = boolean[].class;
      // UNSAFE and BUFFER_CLASS must be assigned before the probes below, which read them.
      UNSAFE = getUnsafe();
      BUFFER_CLASS = MemoryClassHolder.getMemoryClass();
      hasLongAccessors = supportsAccessors(long.class);
      hasIntAccessors = supportsAccessors(int.class);
      UnsafeAccessor2 accessor;
      // Long-address accessors are preferred; with only int-address support the other accessor
      // type is used, and with neither the accessor stays null.
      if (UNSAFE != null) {
         if (hasLongAccessors) {
            accessor = new UnsafeMemoryAccessor(UNSAFE);
         } else if (hasIntAccessors) {
            accessor = new UnsafeAccessor(UNSAFE);
         } else {
            accessor = null;
         }
      } else {
         accessor = null;
      }

      MEMORY_ACCESSOR = accessor;
      boolean longOps;
      UnsafeAccessor2 longOpsAccessor = MEMORY_ACCESSOR;
      if (longOpsAccessor != null) {
         Unsafe unsafe = longOpsAccessor.unsafe;
         if (unsafe != null) {
            try {
               Class unsafeClass = unsafe.getClass();
               unsafeClass.getMethod("objectFieldOffset", Field.class);
               unsafeClass.getMethod("getLong", Object.class, Long.TYPE);
               // Long operations also need a buffer address field. A missing Unsafe method is
               // logged, but a missing field only clears the flag.
               if (bufferAddressField() != null) {
                  longOps = true;
               } else {
                  longOps = false;
               }
            } catch (Throwable e) {
               reportMissingMethod(e);
               longOps = false;
            }
         } else {
            longOps = false;
         }
      } else {
         longOps = false;
      }

      hasUnsafeLongOps = longOps;
      boolean arrayOps;
      UnsafeAccessor2 arrayOpsAccessor = MEMORY_ACCESSOR;
      if (arrayOpsAccessor != null) {
         Unsafe unsafe = arrayOpsAccessor.unsafe;
         if (unsafe != null) {
            // Every listed method must exist; the first one missing throws, is logged, and turns
            // array operations off.
            try {
               Class unsafeClass = unsafe.getClass();
               unsafeClass.getMethod("objectFieldOffset", Field.class);
               unsafeClass.getMethod("arrayBaseOffset", Class.class);
               unsafeClass.getMethod("arrayIndexScale", Class.class);
               unsafeClass.getMethod("getInt", Object.class, Long.TYPE);
               unsafeClass.getMethod("putInt", Object.class, Long.TYPE, Integer.TYPE);
               unsafeClass.getMethod("getLong", Object.class, Long.TYPE);
               unsafeClass.getMethod("putLong", Object.class, Long.TYPE, Long.TYPE);
               unsafeClass.getMethod("getObject", Object.class, Long.TYPE);
               unsafeClass.getMethod("putObject", Object.class, Long.TYPE, Object.class);
               arrayOps = true;
            } catch (Throwable e) {
               reportMissingMethod(e);
               arrayOps = false;
            }
         } else {
            arrayOps = false;
         }
      } else {
         arrayOps = false;
      }

      hasArrayOps = arrayOps;
      BYTE_ARRAY_BASE_OFFSET = arrayBaseOffset(byte[].class);
      arrayBaseOffset(booleanArrayClass);
      arrayIndexScale(booleanArrayClass);
      arrayBaseOffset(intArrayClass);
      arrayIndexScale(intArrayClass);
      arrayBaseOffset(longArrayClass);
      arrayIndexScale(longArrayClass);
      arrayBaseOffset(floatArrayClass);
      arrayIndexScale(floatArrayClass);
      arrayBaseOffset(doubleArrayClass);
      arrayIndexScale(doubleArrayClass);
      arrayBaseOffset(Object[].class);
      arrayIndexScale(Object[].class);
      Field addressField = bufferAddressField();
      if (addressField != null) {
         UnsafeAccessor2 fieldAccessor = MEMORY_ACCESSOR;
         if (fieldAccessor != null) {
            fieldAccessor.objectFieldOffset(addressField);
         }
      }

      boolean bigEndian;
      // Compares the native byte order with big-endian once, at class load.
      if (ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN) {
         bigEndian = true;
      } else {
         bigEndian = false;
      }

      IS_BIG_ENDIAN = bigEndian;
   }
}
