/*
 * Holds a single NativeFlagProvider, created at class initialization, for shared static access.
 */
package app.ads2;

public final class AdLoaderHolder {

  public static final NativeFlagProvider INSTANCE_LOADER =
      new NativeFlagProvider();
}
