package app.ads2;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/**
 * A ChaCha20-style stream cipher as the AEAD uses it: the nonce size, encryption into a buffer
 * under a fresh random nonce, and the key stream block for a nonce and counter.
 */
public interface StreamCipherCore {
    int nonceSize();

    void encryptInto(ByteBuffer output, byte[] plaintext) throws GeneralSecurityException;

    ByteBuffer keyStream(byte[] nonce, int counter);
}
