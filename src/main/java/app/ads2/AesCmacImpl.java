/*
 * Computes a MAC with AES. The constructor derives two subkeys by encrypting a zero block and
 * doubling it. computeMac chains every block except the last through AES-ECB, masks the last block
 * with one of the subkeys, encrypts once more and truncates the result.
 */
package app.ads2;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AesCmacImpl implements MacPrimitive {
    public final SecretKey secretKey;

    /**
     * AES of the zero block under the key, passed through doubleBlock; it masks a last block that
     * is exactly 16 bytes long.
     */
    public final byte[] firstSubkey;

    /**
     * The first subkey doubled again; it masks a short last block after padding.
     */
    public final byte[] secondSubkey;

    /**
     * An outputLength above 16 is rejected. Example: 20 bytes gives max 2, and 32 != 20, so bytes
     * 16 to 19 are padded and masked with the second subkey. The loop encrypts block 0 alone, and
     * the final encryption covers the masked block XOR that state. Empty input still gives max 1,
     * so one padded block is processed.
     */
    @Override
    public final byte[] computeMac(byte[] data, int outputLength) throws GeneralSecurityException {
        if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
        }
        Cipher cipher = CipherFactory.CIPHER.getInstance("AES/ECB/NoPadding");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, this.secretKey);
        int length = data.length;
        int max = Math.max(1, (int) Math.ceil(length / 16.0d));
        // a complete last block uses the first subkey, a padded one the second
        byte[] xor = (max * 16 == length) ? AdsApi.Preconditions.xor(data, (max - 1) * 16,
                this.firstSubkey, 0, 16) :
                AdsApi.Preconditions.xor(AdsApi.Preconditions.pad(Arrays.copyOfRange(data,
                        (max - 1) * 16, length)),
                this.secondSubkey);
        byte[] bArr = new byte[16];
        for (int i = 0; i < max - 1; i++) {
            bArr = cipher.doFinal(AdsApi.Preconditions.xor(bArr, 0, data, i * 16, 16));
        }
        return Arrays.copyOf(cipher.doFinal(AdsApi.Preconditions.xor(xor, bArr)), outputLength);
    }

    public AesCmacImpl(byte[] bArr) throws GeneralSecurityException {
        // The key length is validated before the bytes become an AES key.
        KeyValidator2.validateKeySize(bArr.length);
        this.secretKey = new SecretKeySpec(bArr, "AES");
        Cipher cipher = CipherFactory.CIPHER.getInstance("AES/ECB/NoPadding");
        cipher.init(1, this.secretKey);
        this.firstSubkey = AdsApi.Preconditions.doubleBlock(cipher.doFinal(new byte[16]));
        this.secondSubkey = AdsApi.Preconditions.doubleBlock(this.firstSubkey);
    }
}
