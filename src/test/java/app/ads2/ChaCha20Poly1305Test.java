package app.ads2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/**
 * The client's ChaCha20-Poly1305 (its Poly1305 reads and writes little-endian words through
 * AppLogs.FunctionArgs) against the JDK's own implementation of the same AEAD.
 */
public class ChaCha20Poly1305Test {

    @Test
    public void sealedMessageMatchesTheJdkUnderTheSameNonce() throws Exception {
        byte[] key = new byte[32];
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) (0x80 + i);
        }
        // 114 bytes: the last Poly1305 block is partial, and the AAD (12 bytes) needs padding.
        byte[] plaintext = ("Ladies and Gentlemen of the class of '99: If I could offer you only one tip "
                + "for the future, sunscreen would be it.").getBytes(StandardCharsets.US_ASCII);
        byte[] aad = {0x50, 0x51, 0x52, 0x53, (byte) 0xc0, (byte) 0xc1, (byte) 0xc2, (byte) 0xc3,
                (byte) 0xc4, (byte) 0xc5, (byte) 0xc6, (byte) 0xc7};

        byte[] sealed = new AesCipherKey(key).transform(plaintext, aad);

        assertEquals(12 + plaintext.length + 16, sealed.length);
        byte[] nonce = Arrays.copyOf(sealed, 12);
        Cipher jdk = Cipher.getInstance("ChaCha20-Poly1305");
        jdk.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "ChaCha20"), new IvParameterSpec(nonce));
        jdk.updateAAD(aad);
        byte[] expected = jdk.doFinal(plaintext);
        assertArrayEquals(expected, Arrays.copyOfRange(sealed, 12, sealed.length));
    }
}
