/*
 * Error sink that discards every report, including the rate-sampled ones, and does nothing at all.
 */
package app.ads2;

public final class NoOpErrorReporter implements ErrorReportSink {

    @Override
    public final void reportError(Throwable error, String template) {
    }

    @Override
    public final void reportErrorRate(Throwable error, String template, float rate) {
    }
}
