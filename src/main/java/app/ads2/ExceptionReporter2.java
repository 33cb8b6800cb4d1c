/*
 * Uncaught-exception handler that first passes an exception to a reporter and then hands it to the
 * previously installed handler, if there is one. An error raised while reporting is caught and
 * logged, and the previous handler still runs on every path.
 */
package app.ads2;

import app.parse.FunctionArgs;

public final class ExceptionReporter2
implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final Logger3 reporter;

    /**
     * The previous handler may be null; then the exception is only reported.
     */
    public ExceptionReporter2(Logger3 reporter, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.reporter = reporter;
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        block4 : {
            try {
                // Reporting runs before the previous handler is called.
                this.reporter.reportException(thread, throwable);
            }
            catch (Throwable throwable2) {
                try {
                    // Any Throwable thrown by the reporter ends up here, so a broken reporter
                    // cannot stop the previous handler from running.
                    FunctionArgs.logMessage("AdMob exception reporter failed reporting the exception.");
                }
                catch (Throwable throwable3) {
                    // If logging also fails, the previous handler still runs before that logging
                    // error is rethrown.
                    Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
                    if (uncaughtExceptionHandler != null) {
                        uncaughtExceptionHandler.uncaughtException(thread, throwable);
                    }
                    throw throwable3;
                }
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
                if (uncaughtExceptionHandler == null) break block4;
                uncaughtExceptionHandler.uncaughtException(thread, throwable);
                break block4;
            }
            // On the normal path reporting succeeded, and the exception goes on to the previous
            // handler when one exists.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(thread, throwable);
                return;
            }
        }
    }
}
