package app.ads2;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.parse.FunctionArgs;

/**
 * AES-EAX AEAD. Output is a random IV (12 or 16 bytes), the AES-CTR ciphertext, then the 16-byte
 * tag: OMAC of the IV, of the associated data and of the ciphertext, XORed together.
 */
public final class AesEaxCipher implements Transformer2 {
    private static final int TAG_SIZE = 16;

    public final SecretKeySpec keySpec;
    public final AesCmacImpl omac;
    public final int ivSize;

    public AesEaxCipher(byte[] key, int ivSize) throws GeneralSecurityException {
        if (ivSize != 12 && ivSize != 16) {
            throw new IllegalArgumentException("IV size should be either 12 or 16 bytes");
        }
        KeyValidator2.validateKeySize(key.length);
        this.keySpec = new SecretKeySpec(key, "AES");
        this.omac = new AesCmacImpl(key);
        this.ivSize = ivSize;
    }

    /** OMAC with tweak t: CMAC of a block ending in t, followed by data. */
    private byte[] omac(int tweak, byte[] data) throws GeneralSecurityException {
        byte[] block = new byte[16];
        block[15] = (byte) tweak;
        return this.omac.computeMac(FunctionArgs.concat(block, data), TAG_SIZE);
    }

    @Override
    public final byte[] transform(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        if (plaintext.length > Integer.MAX_VALUE - this.ivSize - TAG_SIZE) {
            throw new GeneralSecurityException("plaintext too long");
        }
        byte[] iv = RandomBytes.randomBytes(this.ivSize);
        byte[] n = omac(0, iv);
        byte[] h = omac(1, associatedData == null ? new byte[0] : associatedData);
        Cipher ctr = CipherFactory.CIPHER.getInstance("AES/CTR/NoPadding");
        ctr.init(Cipher.ENCRYPT_MODE, this.keySpec, new IvParameterSpec(n));
        byte[] ciphertext = ctr.doFinal(plaintext);
        byte[] c = omac(2, ciphertext);
        byte[] tag = new byte[TAG_SIZE];
        for (int i = 0; i < TAG_SIZE; i++) {
            tag[i] = (byte) (n[i] ^ h[i] ^ c[i]);
        }
        return FunctionArgs.concat(iv, ciphertext, tag);
    }
}
