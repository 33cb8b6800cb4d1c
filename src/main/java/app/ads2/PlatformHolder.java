package app.ads2;

/** Holds the shared SignalsSupplier. */
public final class PlatformHolder {

  /**
   * One process-wide instance, created when the class is first loaded.
   */
  public static final SignalsSupplier instance = new SignalsSupplier();
}
