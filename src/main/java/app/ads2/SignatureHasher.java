/*
 * Turns a space-separated list of tokens into a short hash. Each token is mapped to an int code,
 * and the codes are packed into a byte array whose layout depends on how many tokens there are.
 * That array is run through the shared digest, and only the first four digest bytes are returned
 * (fewer if the digest is shorter).
 */
package app.ads2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

import adsapi.Preconditions;

public final class SignatureHasher extends Digest {
  public MessageDigest digest;

  @Override
  public final byte[] hash(String signature) {
    String[] sigStrs = signature.split(" ");

    byte[] input;
    // A single token keeps its full code as four little-endian bytes.
    if (sigStrs.length == 1) {
      int sig = Preconditions.codeOf(sigStrs[0]);
      ByteBuffer bbuf = ByteBuffer.allocate(4);
      bbuf.order(ByteOrder.LITTLE_ENDIAN);
      bbuf.putInt(sig);
      input = bbuf.array();
    } else if (sigStrs.length < 5) {
      // Two to four tokens get two bytes each, low byte first; for example, code 0x12345678 folds
      // to 0x5678 ^ 0x1234 = 0x444C, stored as 0x4C then 0x44.
      input = new byte[sigStrs.length * 2];
      for (int i = 0; i < sigStrs.length; i++) {
        int sig = Preconditions.codeOf(sigStrs[i]);
        // fold the upper half of the code into the lower half and keep two bytes
        byte[] bytes = {(byte) ((short) sig ^ (short) (sig >> 16)),
            (byte) (((short) sig ^ (short) (sig >> 16)) >> 8)};
        input[i * 2] = bytes[0];
        input[i * 2 + 1] = bytes[1];
      }
    } else {
      // Five or more tokens get one byte each, the XOR of the code's four bytes; for example,
      // 0x12345678 gives 0x12 ^ 0x34 ^ 0x56 ^ 0x78 = 0x08.
      input = new byte[sigStrs.length];
      for (int i = 0; i < sigStrs.length; i++) {
        int sig = Preconditions.codeOf(sigStrs[i]);
        input[i] = (byte) ((sig & 0xff) ^ (sig >> 8 & 0xff) ^ (sig >> 16 & 0xff) ^ (sig >> 24
            & 0xff));
      }
    }

    digest = getDigest();
    synchronized (lock) {
      // Without an available digest, an empty array is returned instead of throwing.
      if (digest == null) {
        return new byte[0];
      }
      // reset clears any earlier input so each hash depends only on this call's bytes; the shared
      // digest is touched only while holding lock.
      digest.reset();
      digest.update(input);
      byte[] result = digest.digest();
      int length = result.length <= 4 ? result.length : 4;
      byte[] hash = new byte[length];
      System.arraycopy(result, 0, hash, 0, length);
      return hash;
    }
  }
}
