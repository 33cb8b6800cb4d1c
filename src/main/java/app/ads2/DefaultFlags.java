/*
 * Holds a shared Boolean false constant for use as a flag default.
 */
package app.ads2;

public final class DefaultFlags {
    public static final Boolean FALSE_VALUE = Boolean.FALSE;
}
