package app.ads2;

import java.security.InvalidKeyException;

/**
 * Implementation of ChaCha20 with a 96-bit nonce.
 */
public final class ChaCha20Cipher extends StreamCipherBase {

  public ChaCha20Cipher(byte[] key, int initialCount) throws InvalidKeyException {
    super(key, initialCount);
  }

  @Override
  public final int nonceSize() {
    return 12;
  }

  @Override
  public final int[] buildState(int[] nonce, int initialCount) {
    if (nonce.length != 3) {
      throw new IllegalArgumentException(
          String.format(
              "ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", 32 * nonce.length));
    }
    int[] state = new int[16];
    loadKey(state, key);

    // place the counter into the state
    state[12] = initialCount;

    // copy the nonce into position 13, 14, 15
    System.arraycopy(nonce, 0, state, 13, 3);
    return state;
  }
}
