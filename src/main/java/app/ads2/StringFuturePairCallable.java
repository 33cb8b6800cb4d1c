/*
 * Callable that waits on two futures and combines their String results into a JsonFieldWriter,
 * first and then second.
 */
package app.ads2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class StringFuturePairCallable implements Callable {
    public final ExecutingFuture first;
    public final ExecutingFuture second;

    public StringFuturePairCallable(ExecutingFuture futureResult, ExecutingFuture futureResult2) {
        this.first = futureResult;
        this.second = futureResult2;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // first.get blocks before second.get is called. A failure in either future propagates as
        // ExecutionException, and a non-String result throws ClassCastException.
        return new JsonFieldWriter((String) this.first.get(), (String) this.second.get());
    }
}
