package app.config;

/** Provides a boolean flag value. */
public interface BooleanFlagProvider {
  /**
   * Returns the boolean value of this flag.
   */
  public boolean getValue();
}
