/*
 * Contract for a source that reports both an on/off state and a long value.
 */
package app.config;

public interface BooleanSupplier {
  public boolean isEnabled();
  long getValue();
}
