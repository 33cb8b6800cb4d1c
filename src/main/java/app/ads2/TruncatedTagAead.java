/*
 * Computes a tag over input using a MAC primitive with a fixed tag size. The constructor rejects
 * sizes under 10 bytes and test-runs the primitive once.
 */
package app.ads2;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class TruncatedTagAead implements Cipher2 {
    public final MacPrimitive aead;
    public final int tagSize;

    public TruncatedTagAead(MacPrimitive aead, int i) throws GeneralSecurityException {
        this.aead = aead;
        this.tagSize = i;
        // A tag size of 8 throws here, while 10 or more passes on to the primitive check.
        if (i < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        // Fails early if the function rejects this tag size
        this.aead.computeMac(new byte[0], i);
    }

    @Override
    public final byte[] transform(byte[] bArr) throws GeneralSecurityException {
        // Each call returns the primitive's output for the whole input, at the size fixed in the
        // constructor.
        return this.aead.computeMac(bArr, this.tagSize);
    }
}
