/*
 * Holds one AdSizeProvider, created at class initialization and shared by all callers.
 */
package app.ads2;

public final class SharedInstances {
  public static final AdSizeProvider sharedInstance = new AdSizeProvider();
}
