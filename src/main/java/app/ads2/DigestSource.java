package app.ads2;

import java.io.IOException;
import java.security.MessageDigest;

/**
 * Bytes that can be fed, a range at a time, into several message digests at once.
 */
public interface DigestSource {
    long size();

    /** Feeds length bytes from offset into every digest. */
    void updateDigest(MessageDigest[] digests, long offset, int length) throws IOException;
}
