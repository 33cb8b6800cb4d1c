/*
 * Implements DefaultHolder and declares no members of its own.
 */
package app.ads2;

public final class AdsConnection implements DefaultHolder {
}
