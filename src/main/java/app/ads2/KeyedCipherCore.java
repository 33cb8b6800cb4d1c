package app.ads2;

import java.security.InvalidKeyException;

/**
 * XChaCha20: ChaCha20 with a 192-bit nonce. The first 128 bits of the nonce and the key give a
 * subkey through HChaCha20; the block state then holds the subkey, the counter, a zero word and
 * the last 64 bits of the nonce.
 */
public final class KeyedCipherCore extends StreamCipherBase {

    public KeyedCipherCore(byte[] key, int initialCount) throws InvalidKeyException {
        super(key, initialCount);
    }

    @Override
    public final int nonceSize() {
        return 24;
    }

    @Override
    public final int[] buildState(int[] nonce, int initialCount) {
        if (nonce.length != 6) {
            throw new IllegalArgumentException(
                    String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", 32 * nonce.length));
        }
        int[] state = new int[16];
        loadKey(state, hChaCha20(this.key, nonce));
        state[12] = initialCount;
        state[13] = 0;
        state[14] = nonce[4];
        state[15] = nonce[5];
        return state;
    }

    /** The subkey: words 0-3 and 12-15 of the shuffled state of the key and nonce words 0-3. */
    public static int[] hChaCha20(int[] key, int[] nonce) {
        int[] x = new int[16];
        loadKey(x, key);
        System.arraycopy(nonce, 0, x, 12, 4);
        shuffleState(x);
        int[] subkey = new int[8];
        System.arraycopy(x, 0, subkey, 0, 4);
        System.arraycopy(x, 12, subkey, 4, 4);
        return subkey;
    }
}
