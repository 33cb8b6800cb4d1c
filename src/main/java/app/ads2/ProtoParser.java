/*
 * Checks an AES-CTR key with ParamsValidator, then wraps its key bytes in a cipher that encrypts
 * with a fresh random IV on each call.
 */
package app.ads2;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Gives the AES-CTR cipher of an AES-CTR key. */
public final class ProtoParser {
    private static final int IV_SIZE = 16;

    public final <P> P parse(AdConfigProto2 key, Class<P> primitive) throws GeneralSecurityException {
        ParamsValidator.validate(key);
        return primitive.cast(new AesCtrCipher(key.extras.toByteArray()));
    }

    /** AES-CTR: a random 16-byte IV, then the data XORed with the key stream. */
    static final class AesCtrCipher implements ByteTransform {
        /**
         * One Cipher per thread, since init and doFinal change a Cipher's state.
         */
        private static final ThreadLocal<Cipher> CIPHER = new AesCtrCipherThreadLocal2();
        private final SecretKeySpec keySpec;

        AesCtrCipher(byte[] key) {
            this.keySpec = new SecretKeySpec(key, "AES");
        }

        @Override
        public final byte[] encrypt(byte[] data) throws GeneralSecurityException {
            // Keeps the output length IV_SIZE + data.length within int: at Integer.MAX_VALUE - 15
            // bytes of data it would overflow.
            if (data.length > Integer.MAX_VALUE - IV_SIZE) {
                throw new GeneralSecurityException("plaintext length can not exceed " + (Integer.MAX_VALUE - IV_SIZE));
            }
            byte[] iv = RandomBytes.randomBytes(IV_SIZE);
            Cipher cipher = CIPHER.get();
            cipher.init(Cipher.ENCRYPT_MODE, this.keySpec, new IvParameterSpec(iv));
            // CTR keeps the length: 5 bytes of data give 21 bytes out, with the IV at 0 to 15 and
            // the ciphertext at 16 to 20.
            byte[] out = new byte[IV_SIZE + data.length];
            System.arraycopy(iv, 0, out, 0, IV_SIZE);
            cipher.doFinal(data, 0, data.length, out, IV_SIZE);
            return out;
        }
    }
}
