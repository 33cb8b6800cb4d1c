/*
 * Static flag definitions for content fetching, each pairing a string key with a typed long or
 * boolean default.
 */
package app.ads2;

public final class ContentFlags {
    public static final Flag2<Long> contentAgeWeight = Flag2.longFlag("gads:content_age_weight", (long) 1);
    /**
     * The only boolean flag here; fetching is enabled by default.
     */
    public static final Flag2<Boolean> enableContentFetching = Flag2.booleanFlag("gads:enable_content_fetching", (Boolean) true);
    public static final Flag2<Long> fingerprintNumber = Flag2.longFlag("gads:fingerprint_number", (long) 10);
    public static final Flag2<Long> contentLengthWeight = Flag2.longFlag("gads:content_length_weight", (long) 1);
    public static final Flag2<Long> minContentLength = Flag2.longFlag("gads:min_content_len", (long) 11);
    public static final Flag2<Long> sleepSec = Flag2.longFlag("gads:sleep_sec", (long) 10);
}
