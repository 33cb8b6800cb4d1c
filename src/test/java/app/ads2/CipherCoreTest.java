/*
 * Checks the cipher core's primitives against fixed test vectors. AesCmacImpl must produce the
 * expected tags at full and truncated lengths, and must refuse a tag longer than a block.
 * KeyedCipherCore.hChaCha20 must produce the expected 32-byte subkey from a key and a 16-byte
 * nonce. The hex helper turns every vector into bytes.
 */
package app.ads2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import org.junit.Test;

public class CipherCoreTest {

    /**
     * Two hex digits make one byte. An odd final character is dropped by the integer division, so
     * every vector must have an even length.
     */
    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    // RFC 4493, section 4: AES-128 key and messages of 0, 16 and 40 bytes (last block padded,
    // complete, and padded after whole blocks).
    @Test
    public void aesCmacMatchesRfc4493() throws Exception {
        AesCmacImpl cmac = new AesCmacImpl(hex("2b7e151628aed2a6abf7158809cf4f3c"));
        // m is 80 hex digits, which is 40 bytes. substring(0, 32) takes its first 16-byte block.
        String m = "6bc1bee22e409f96e93d7e117393172aae2d8a571e03ac9c9eb76fac45af8e5130c81c46a35ce411";
        assertArrayEquals(hex("bb1d6929e95937287fa37d129b756746"), cmac.computeMac(new byte[0], 16));
        assertArrayEquals(hex("070a16b46b4d4144f79bdd9dd04a287c"), cmac.computeMac(hex(m.substring(0, 32)), 16));
        assertArrayEquals(hex("dfa66747de9ae63030ca32611497c827"), cmac.computeMac(hex(m), 16));
        // A shorter tag is the prefix of the full one.
        assertArrayEquals(hex("070a16b4"), cmac.computeMac(hex(m.substring(0, 32)), 4));
    }

    @Test(expected = InvalidAlgorithmParameterException.class)
    public void aesCmacRefusesTagsLongerThanABlock() throws Exception {
        // 17 is one byte longer than the 16-byte AES block, which is what raises the exception.
        // The key and message contents play no part in this check.
        new AesCmacImpl(new byte[16]).computeMac(new byte[1], 17);
    }

    // XChaCha20's subkey (draft-irtf-cfrg-xchacha, HChaCha20 test vector).
    @Test
    public void hChaCha20SubkeyMatchesTheDraftVector() {
        byte[] key = new byte[32];
        for (int i = 0; i < 32; i++) {
            key[i] = (byte) i;
        }
        // toIntArray packs the 16 nonce bytes into four ints, the form hChaCha20 takes alongside
        // the key's eight ints.
        int[] nonce = StreamCipherBase.toIntArray(hex("000000090000004a0000000031415927"));
        int[] subkey = KeyedCipherCore.hChaCha20(StreamCipherBase.toIntArray(key), nonce);
        byte[] out = new byte[32];
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 4; j++) {
                // Each of the eight subkey words is written low byte first (shifts 0, 8, 16 and
                // 24), turning the words back into the byte order of the expected vector.
                out[4 * i + j] = (byte) (subkey[i] >>> (8 * j));
            }
        }
        // Both sides are 32 bytes, so equal unsigned values mean equal bytes, leading zeros
        // included.
        assertEquals(new BigInteger(1, hex("82413b4227b27bfed30e42508a877d73a0f9e4d58a74a853c12ec41326d3ecdc")),
                new BigInteger(1, out));
    }
}
