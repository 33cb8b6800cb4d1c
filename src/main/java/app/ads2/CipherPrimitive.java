package app.ads2;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import app.parse.FunctionArgs;

/**
 * Encrypt-then-MAC AEAD: the cipher's output, then the MAC over the associated data, that output
 * and the associated data's length in bits.
 */
public final class CipherPrimitive implements Transformer2 {
    public final ByteTransform cipher;
    public final Cipher2 mac;

    public CipherPrimitive(ByteTransform cipher, Cipher2 mac) {
        this.cipher = cipher;
        this.mac = mac;
    }

    @Override
    public final byte[] transform(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] aad = associatedData == null ? new byte[0] : associatedData;
        byte[] ciphertext = this.cipher.encrypt(plaintext);
        byte[] aadBits = ByteBuffer.allocate(8).putLong(8L * aad.length).array();
        return FunctionArgs.concat(ciphertext, this.mac.transform(FunctionArgs.concat(aad, ciphertext, aadBits)));
    }
}
