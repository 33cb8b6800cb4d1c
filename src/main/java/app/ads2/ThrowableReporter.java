/*
 * Abstract hooks to report a throwable, attach a suppressed one, and print details.
 */
package app.ads2;

import java.io.PrintWriter;

public abstract class ThrowableReporter {
    public abstract void report(Throwable throwable);

    public abstract void appendSuppressed(Throwable target, Throwable suppressed);

    public abstract void printDetails(Throwable throwable, PrintWriter writer);
}
