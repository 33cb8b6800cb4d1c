/*
 * Holds one SharedState instance, created at class load and shared by all callers.
 */
package app.ads2;

public final class SharedHolder3 {
  public static final SharedState instance = new SharedState();
}
