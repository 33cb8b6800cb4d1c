/*
 * Holds a non-null Throwable. FAILURE is one shared instance whose throwable skips stack capture,
 * since it only marks a failure.
 */
package app.ads2;

public final class FailureHolder {
    public static final FailureHolder FAILURE = new FailureHolder(new Throwable("Failure occurred while trying to finish a future.") {
        // No stack trace is needed for this shared marker
        @Override
        public final synchronized Throwable fillInStackTrace() {
            return this;
        }
    });
    public final Throwable cause;

    /**
     * A null throwable is rejected by throwing NullPointerException, so cause is never null.
     */
    public FailureHolder(Throwable th) {
        if (th != null) {
            this.cause = th;
        } else {
            throw null;
        }
    }
}
