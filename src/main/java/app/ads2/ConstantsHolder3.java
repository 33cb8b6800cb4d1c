/*
 * Holds one shared Defaults3 instance, created when the class initializes.
 */
package app.ads2;

public final class ConstantsHolder3 {

    public static final Defaults3 defaults = new Defaults3();

}
