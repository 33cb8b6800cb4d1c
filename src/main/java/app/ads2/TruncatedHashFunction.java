/*
 * Hashes a string's UTF-8 bytes with the digest from getDigest and shortens the result to a
 * requested bit count. The constructor turns bits into bytes, rounding up; hash cuts to that many
 * bytes and, when the bit count is not a multiple of eight, shifts the value right so the extra
 * bits are cleared at the top. All hashing runs under the inherited lock, as the MessageDigest
 * field is shared.
 */
package app.ads2;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class TruncatedHashFunction extends Digest {
    public final int byteLength;
    public final int bits;

    public MessageDigest digest;

    public TruncatedHashFunction(int i) {
        // Example: 20 bits gives 2 whole bytes plus a remainder of 4, so byteLength is 3.
        int i2 = i >> 3;
        this.byteLength = (i & 7) > 0 ? i2 + 1 : i2;
        this.bits = i;
    }

    @Override // app.ads2.Digest
    public final byte[] hash(String str) {
        synchronized (this.lock) {
            MessageDigest messageDigest = getDigest();
            this.digest = messageDigest;
            int i = 0;
            // With no digest available, an empty array is returned.
            if (messageDigest == null) {
                return new byte[0];
            }
            messageDigest.reset();
            this.digest.update(str.getBytes(Charset.forName("UTF-8")));
            byte[] digest = this.digest.digest();
            int length = digest.length;
            int i2 = this.byteLength;
            // Digests no longer than byteLength are kept whole.
            if (length > i2) {
                byte[] bArr = new byte[i2];
                System.arraycopy(digest, 0, bArr, 0, bArr.length);
                digest = bArr;
            }
            if ((this.bits & 7) > 0) {
                long j = 0;
                int i3 = this.byteLength;
                // Packs the bytes big-endian into one long, which holds them only while byteLength
                // is at most 8.
                while (i < digest.length) {
                    if (i > 0) {
                        j <<= 8;
                    }
                    j += digest[i] & 255;
                    i++;
                }
                // Drop the surplus low bits so only the requested bit count remains
                long j2 = j >>> (8 - (this.bits & 7));
                // For 20 bits: 3 bytes form a 24-bit value shifted right by 4, then written back
                // from the last byte forward, so the top 4 bits of byte 0 become zero.
                while (true) {
                    i3--;
                    if (i3 >= 0) {
                        digest[i3] = (byte) (j2 & 255);
                        j2 >>>= 8;
                    } else {
                        break;
                    }
                }
            }
            return digest;
        }
    }
}
