/*
 * Returns arrays of the requested length filled from the calling thread's SecureRandom; a length
 * of 0 gives an empty array and a negative one throws NegativeArraySizeException.
 */
package app.ads2;

import java.security.SecureRandom;

public final class RandomBytes {

    public static final ThreadLocal<SecureRandom> threadLocalRandom = new SecureRandomHolder();

    public static byte[] randomBytes(int length) {
        byte[] rand = new byte[length];
        threadLocalRandom.get().nextBytes(rand);
        return rand;
    }
}
