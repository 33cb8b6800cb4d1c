/*
 * TimeoutException that records an empty stack trace instead of capturing the caller's frames,
 * making it cheaper to create.
 */
package app.ads2;

import java.util.concurrent.TimeoutException;

public final class StacklessTimeoutException extends TimeoutException {
    public StacklessTimeoutException(String message) {
        super(message);
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
