/*
 * Declares a Converter2 from Integer to BlockReason with no members of its own.
 */
package app.ads2;

public final class IntegerConverter implements Converter2<Integer, BlockReason> {}
