package app.ads2;

import java.io.PrintWriter;
import java.util.List;

/**
 * Keeps suppressed throwables in a side map keyed by the primary throwable and prints them after
 * the primary's stack trace, either to standard error or to a given writer.
 */
public final class SuppressedExceptionReporter extends ThrowableReporter {
    public final SuppressedExceptionsCache suppressedMap = new SuppressedExceptionsCache();

    public SuppressedExceptionReporter() {
    }

    @Override
    public final void appendSuppressed(Throwable throwable, Throwable item) {
        // A throwable cannot suppress itself; the rejected item is attached as the cause.
        if (item == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", item);
        }
        // true is passed here, while the readers pass false and handle a null result.
        List<Throwable> list = suppressedMap.getSuppressedList(throwable, true);
        list.add(item);
    }

    @Override
    public final void report(Throwable throwable) {
        throwable.printStackTrace();
        // A throwable with nothing recorded gives null, and only its own trace is printed.
        List<Throwable> throwables = suppressedMap.getSuppressedList(throwable, false);
        if (throwables != null) {
            // The list's monitor is held while iterating, so other holders of that lock cannot
            // change it mid-loop.
            synchronized (throwables) {
                for (Throwable throwable2 : throwables) {
                    // Each suppressed trace is prefixed with a label so it is told apart from the
                    // primary trace.
                    System.err.print("Suppressed: ");
                    throwable2.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void printDetails(Throwable throwable, PrintWriter writer) {
        throwable.printStackTrace(writer);
        // Same lookup as report, but output goes to the given writer instead of standard error.
        List<Throwable> throwables = suppressedMap.getSuppressedList(throwable, false);
        if (throwables != null) {
            synchronized (throwables) {
                for (Throwable throwable2 : throwables) {
                    writer.print("Suppressed: ");
                    throwable2.printStackTrace(writer);
                }
            }
        }
    }
}
