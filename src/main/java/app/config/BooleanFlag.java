/*
 * Single-method contract for reading whether a boolean setting is on.
 */
package app.config;

public interface BooleanFlag {
  boolean isEnabled();
}
