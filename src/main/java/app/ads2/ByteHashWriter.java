package app.ads2;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** The whole digest of a text window's UTF-8 bytes (RollingHashIndexer's windows). */
public final class ByteHashWriter extends Digest {
    @Override
    public final byte[] hash(String text) {
        synchronized (this.lock) {
            MessageDigest digest = getDigest();
            // An unavailable digest yields an empty array, as in TruncatedHashFunction.
            if (digest == null) {
                return new byte[0];
            }
            digest.reset();
            digest.update(text.getBytes(Charset.forName("UTF-8")));
            return digest.digest();
        }
    }
}
