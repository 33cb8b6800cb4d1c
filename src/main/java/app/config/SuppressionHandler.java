/*
 * Pluggable strategy for attaching a suppressed throwable to a primary one.
 */
package app.config;

public abstract class SuppressionHandler {
  public abstract void addSuppressed(Throwable t, Throwable suppressed);
}
