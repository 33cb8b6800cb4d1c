package app.ads2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** A text hash over one MD5 digest, made on first use; callers hold lock while they use it. */
public abstract class Digest extends DigestBase {
    public final Object lock = new Object();
    private MessageDigest messageDigest;

    /** The digest, or null where the platform has no MD5. */
    public final MessageDigest getDigest() {
        synchronized (this.lock) {
            if (this.messageDigest == null) {
                try {
                    this.messageDigest = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e) {
                    return null;
                }
            }
            return this.messageDigest;
        }
    }
}
