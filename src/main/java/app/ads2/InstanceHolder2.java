package app.ads2;

/**
 * Holds a shared {@link Go2Factory} instance.
 */
public final class InstanceHolder2 {
  public static final Go2Factory INSTANCE = new Go2Factory();
}
