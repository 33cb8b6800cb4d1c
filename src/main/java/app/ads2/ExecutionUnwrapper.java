/*
 * Turns an ExecutionException into an immediately failed future that carries its cause, so the
 * wrapper exception is dropped.
 */
package app.ads2;

import java.util.concurrent.ExecutionException;

public final class ExecutionUnwrapper implements AsyncFunction {
    public static final AsyncFunction INSTANCE = new ExecutionUnwrapper();

    @Override
    public final ExecutingFuture apply(Object input) {
        // Any other input type throws ClassCastException.
        ExecutionException exception = (ExecutionException)input;
        return AdsApi.Preconditions.immediateFailedFuture(exception.getCause());
    }
}
