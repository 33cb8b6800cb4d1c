package app.ads2;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * A future whose result is made from another future's once that is done; it runs as a listener
 * of the input. In transform mode (no exception type) the input's value goes through
 * doTransform and the outcome to onFutureCompleted. In catching mode the input's value is taken
 * as is, and a failure of the given exception type goes through applyFallbackFunction and the
 * outcome to applyFallback; other failures are passed on.
 */
public abstract class AbstractTransformFuture extends ValueFuture2 implements Runnable {
    public ExecutingFuture input;
    public Object function;
    public final Class<? extends Throwable> exceptionType;

    public AbstractTransformFuture(ExecutingFuture input, Object function) {
        if (input == null || function == null) {
            throw new NullPointerException();
        }
        this.input = input;
        this.function = function;
        this.exceptionType = null;
    }

    public AbstractTransformFuture(ExecutingFuture input, Class<? extends Throwable> exceptionType, Object fallback) {
        if (input == null || exceptionType == null || fallback == null) {
            throw new NullPointerException();
        }
        this.input = input;
        this.function = fallback;
        this.exceptionType = exceptionType;
    }

    /** Transform mode: the output made from the input's value. */
    public Object doTransform(Object function, Object input) throws Exception {
        throw new UnsupportedOperationException();
    }

    /** Transform mode: makes the output this future's result. */
    public void onFutureCompleted(Object output) {
        throw new UnsupportedOperationException();
    }

    /** Catching mode: the output made from the input's failure. */
    public Object applyFallbackFunction(Object fallback, Throwable failure) throws Exception {
        throw new UnsupportedOperationException();
    }

    /** Catching mode: makes the fallback's output this future's result. */
    public void applyFallback(Object output) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void run() {
        ExecutingFuture localInput = this.input;
        Object localFunction = this.function;
        if (isCancelled() || localInput == null || localFunction == null) {
            return;
        }
        this.input = null;
        this.function = null;
        if (this.exceptionType == null) {
            if (localInput.isCancelled()) {
                setFuture(localInput);
                return;
            }
            Object sourceResult;
            try {
                sourceResult = getDone(localInput);
            } catch (CancellationException e) {
                cancel(false);
                return;
            } catch (ExecutionException e) {
                setException(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                setException(e);
                return;
            }
            Object output;
            try {
                output = doTransform(localFunction, sourceResult);
            } catch (Throwable t) {
                setException(t);
                return;
            }
            onFutureCompleted(output);
            return;
        }
        Object sourceResult = null;
        Throwable failure = null;
        try {
            sourceResult = getDone(localInput);
        } catch (ExecutionException e) {
            failure = e.getCause();
        } catch (Throwable t) {
            failure = t;
        }
        if (failure == null) {
            set(sourceResult);
            return;
        }
        if (!this.exceptionType.isInstance(failure)) {
            // Not the failure this future handles: the input's outcome is passed on as it is.
            setFuture(localInput);
            return;
        }
        Object output;
        try {
            output = applyFallbackFunction(localFunction, failure);
        } catch (Throwable t) {
            setException(t);
            return;
        }
        applyFallback(output);
    }

    /** The value of a future that is done, read without giving way to interrupts. */
    private static Object getDone(ExecutingFuture future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        return app.parse.AppLogs.getUninterruptibly(future);
    }

    @Override
    public void afterDone() {
        // A cancelled output cancels its input too, if that is still held.
        ExecutingFuture localInput = this.input;
        if (localInput != null && isCancelled()) {
            localInput.cancel(wasInterrupted());
        }
        this.input = null;
        this.function = null;
    }
}
