package app.ads2;

import java.io.PrintWriter;

/** Prints a throwable's stack trace, with its causes and suppressed throwables, to a writer. */
public final class ThrowableHelper {
    public static final ThrowableHelper INSTANCE = new ThrowableHelper();

    public final void printStackTrace(Throwable throwable, PrintWriter writer) {
        throwable.printStackTrace(writer);
    }
}
