/*
 * Suppression handler that drops both throwables, so nothing is ever recorded as suppressed.
 */
package app.config;

public final class SuppressingErrorHandler extends SuppressionHandler {

    @Override public final void addSuppressed(Throwable t, Throwable t2) { }
}
