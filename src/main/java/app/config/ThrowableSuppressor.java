/*
 * A suppression handler that records the second throwable as suppressed on the first.
 */
package app.config;

public final class ThrowableSuppressor extends SuppressionHandler {
    @Override
    public final void addSuppressed(Throwable throwable, Throwable throwable2) {
        throwable.addSuppressed(throwable2);
    }

}
