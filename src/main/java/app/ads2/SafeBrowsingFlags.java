/*
 * Holds the boolean safe-browsing debug flag, which is off by default.
 */
package app.ads2;

public final class SafeBrowsingFlags {

    public static final Flag2<Boolean> debugFlag = Flag2.booleanFlag("gads:safe_browsing:debug", false);
}
