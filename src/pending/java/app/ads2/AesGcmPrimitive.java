package app.ads2;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES-GCM encryption: the output is a fresh 12-byte IV, then the ciphertext and its 16-byte tag. */
public final class AesGcmPrimitive implements Transformer2 {
    private static final ThreadLocal<Cipher> CIPHER = new AesGcmCipherHolder();

    public final SecretKey secretKey;

    public AesGcmPrimitive(byte[] key) throws GeneralSecurityException {
        KeyValidator2.validateKeySize(key.length);
        this.secretKey = new SecretKeySpec(key, "AES");
    }

    @Override
    public final byte[] transform(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] iv = RandomBytes.randomBytes(12);
        Cipher cipher = CIPHER.get();
        cipher.init(Cipher.ENCRYPT_MODE, this.secretKey, new GCMParameterSpec(128, iv));
        if (associatedData != null && associatedData.length != 0) {
            cipher.updateAAD(associatedData);
        }
        byte[] out = new byte[iv.length + cipher.getOutputSize(plaintext.length)];
        System.arraycopy(iv, 0, out, 0, iv.length);
        cipher.doFinal(plaintext, 0, plaintext.length, out, iv.length);
        return out;
    }
}
