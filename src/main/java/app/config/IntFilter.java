package app.config;

/**
 * Functional interface to integer value filter.
 */
public interface IntFilter {

  /**
   * Returns true if the input matches the filter.
   */
  boolean test(int value);
}
