package app.config;

/**
 * A boolean flag value.
 */
public interface BooleanFlag2 {
  /** Returns the value of this flag. */
  public boolean getValue();
}
