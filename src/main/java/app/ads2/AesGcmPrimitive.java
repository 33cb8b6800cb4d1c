package app.ads2;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM AEAD over the key of an AesGcmKeyProto. Output is a random 12-byte IV, then the
 * ciphertext with its 16-byte tag; the associated data is authenticated but not written.
 */
public final class AesGcmPrimitive implements Transformer2 {
    private static final ThreadLocal<Cipher> CIPHER = new AesGcmCipherHolder();

    public final SecretKeySpec keySpec;

    public AesGcmPrimitive(byte[] key) throws GeneralSecurityException {
        KeyValidator2.validateKeySize(key.length);
        this.keySpec = new SecretKeySpec(key, "AES");
    }

    @Override
    public final byte[] transform(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        if (plaintext.length > Integer.MAX_VALUE - 12 - 16) {
            throw new GeneralSecurityException("plaintext too long");
        }
        byte[] iv = RandomBytes.randomBytes(12);
        Cipher cipher = CIPHER.get();
        cipher.init(Cipher.ENCRYPT_MODE, this.keySpec, new GCMParameterSpec(128, iv));
        if (associatedData != null && associatedData.length != 0) {
            cipher.updateAAD(associatedData);
        }
        byte[] output = new byte[12 + cipher.getOutputSize(plaintext.length)];
        System.arraycopy(iv, 0, output, 0, 12);
        cipher.doFinal(plaintext, 0, plaintext.length, output, 12);
        return output;
    }
}
