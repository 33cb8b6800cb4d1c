package app.ads2;

/**
 * Where caught exceptions are reported, each with the place it was caught at; reportErrorRate
 * reports only the given share of its calls. (ErrorReporter names another class here.)
 */
public interface ErrorReportSink {
    void reportError(Throwable error, String template);

    void reportErrorRate(Throwable error, String template, float rate);
}
