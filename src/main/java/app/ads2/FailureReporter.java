package app.ads2;

/**
 * Holds the NetworkHelper that failures of the signal tasks are logged to (codes 20xx), as
 * ExceptionForwarder does for a failed task. (ErrorReporter names another class.)
 */
public final class FailureReporter {
    public final NetworkHelper reporter;

    public FailureReporter(NetworkHelper reporter) {
        this.reporter = reporter;
    }
}
