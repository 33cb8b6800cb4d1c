/*
 * Contract for cache keys: value-based equality plus feeding identifying bytes into a disk-cache
 * digest, with UTF-8 used for text.
 */
package app.keys;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key2 {
    Charset CHARSET = Charset.forName("UTF-8");

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    void updateDiskCacheKey(MessageDigest messageDigest);
}
