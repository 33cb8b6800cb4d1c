/*
 * Comparable key over a private copy of a byte array, for use in hashed and sorted collections,
 * printed as lowercase hex.
 */
package app.ads2;

import java.util.Arrays;

public final class ByteArrayKey implements Comparable {
   public final byte[] bytes;

   public ByteArrayKey(byte[] source) {
      // Because of this copy, later changes to the caller's array cannot alter the key's hash or
      // its order.
      byte[] copy = Arrays.copyOf(source, source.length);
      this.bytes = copy;
   }

   // Orders by length first, then byte by byte.
   @Override
   public final int compareTo(Object other) {
      ByteArrayKey key = (ByteArrayKey)other;
      int length = this.bytes.length;
      int otherLength = key.bytes.length;
      if(length != otherLength) {
         // Shorter arrays sort first, so lengths 3 and 5 give -2; the difference of two
         // non-negative ints cannot overflow.
         return length - otherLength;
      } else {
         for(int index = 0; index < this.bytes.length; ++index) {
            byte left = this.bytes[index];
            byte right = key.bytes[index];
            if(left != right) {
               // Bytes compare as signed values, so 0x80 (-128) sorts before 0x01.
               return left - right;
            }
         }

         return 0;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if(other instanceof ByteArrayKey) {
         ByteArrayKey key = (ByteArrayKey)other;
         result = Arrays.equals(this.bytes, key.bytes);
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.bytes);
   }

   @Override
   public final String toString() {
      byte[] data = this.bytes;
      int length = data.length;
      int value = data.length + length;
      // The capacity is twice the length, since each byte prints as two hex digits.
      StringBuilder builder = new StringBuilder(value);

      for(int index = 0; index < length; ++index) {
         // Masking with 255 makes the byte unsigned, so -1 becomes 255 and prints as "ff".
         value = data[index] & 255;
         builder.append("0123456789abcdef".charAt(value >> 4));
         builder.append("0123456789abcdef".charAt(value & 15));
      }

      return builder.toString();
   }
}
