/*
 * Declares a boolean flag that defaults to false and a long interval flag.
 */
package app.ads2;

public final class JsFlags {
    public static final Flag2<Boolean> mfFlag = Flag2.booleanFlag("gads:js_flags:mf", false);
    public static final Flag2<Long> updateIntervalFlag =
            Flag2.longFlag("gads:js_flags:update_interval", 43200000L);
}
