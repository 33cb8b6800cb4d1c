/*
 * Supplies a ChaCha20 cipher state, built from the key and the given integer, to the
 * ChaCha20-Poly1305 base class.
 */
package app.ads2;

import java.security.InvalidKeyException;

public final class AesCipherKey extends AbstractChaCha20Poly1305 {
    public AesCipherKey(byte[] key) throws InvalidKeyException {
        super(key);
    }

    @Override
    public final StreamCipherBase newCipherState(byte[] key, int i) throws InvalidKeyException {
        return new ChaCha20Cipher(key, i);
    }
}
