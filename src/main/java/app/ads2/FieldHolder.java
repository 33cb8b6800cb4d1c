/*
 * Holds one SharedComponent, created on class initialization and shared by all callers.
 */
package app.ads2;

public final class FieldHolder {
    public static final SharedComponent instance = new SharedComponent();
}
