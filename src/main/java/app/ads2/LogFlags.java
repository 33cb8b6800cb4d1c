/*
 * Declares a boolean flag for verbose logging, off by default.
 */
package app.ads2;

public final class LogFlags {

    public static final Flag2<Boolean> verboseLogging = Flag2.booleanFlag("gads:log:verbose_enabled", false);
}
