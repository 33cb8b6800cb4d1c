/*
 * A ChaCha20-Poly1305 construction whose per-key cipher state is a KeyedCipherCore.
 */
package app.ads2;

import java.security.InvalidKeyException;

public final class KeyedPrimitiveFactory extends AbstractChaCha20Poly1305 {
  public KeyedPrimitiveFactory(byte[] rawKey) throws InvalidKeyException {
    super(rawKey);
  }

  @Override
  public final StreamCipherCore newCipherState(byte[] cipherKey, int nonceSize) throws InvalidKeyException {
    // Called with the cipher key and nonce size. It returns a new core each time, so no state is
    // shared between calls.
    return new KeyedCipherCore(cipherKey, nonceSize);
  }
}
