/*
 * Final class with no fields, constructors or methods declared.
 */
package app.ads2;

public final class AdSupport {}
