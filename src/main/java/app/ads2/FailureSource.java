/*
 * Abstract source of a Throwable that subclasses report as their failure.
 */
package app.ads2;

public abstract class FailureSource {
    /**
     * @return Failure.
     */
    public abstract Throwable getFailure();
}
