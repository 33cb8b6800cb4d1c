/*
 * Forwards task failures to a reporter as an event with code 2025 and value -1. When the failure
 * is an InterruptedException, it first sets the current thread's interrupt flag again.
 */
package app.ads2;

import app.tasks.FailureListener;

public final class ExceptionForwarder implements FailureListener
{
    public final FailureReporter target;

    @Override
    public final void onFailure(final Exception ex) {
        final FailureReporter errorReporter = this.target;
        // A null target raises a NullPointerException before the interrupt flag is restored or
        // anything is logged.
        if (errorReporter == null) {
            throw null;
        }
        if (ex instanceof InterruptedException) {
            // Restore the interrupt flag of the current thread.
            Thread.currentThread().interrupt();
        }
        errorReporter.reporter.logEvent(2025, -1L, ex);
    }

    public ExceptionForwarder(final FailureReporter target) {
        this.target = target;
    }
}
