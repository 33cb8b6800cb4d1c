/*
 * Async function that turns a possibly null input into an ExecutingFuture of the output.
 */
package app.ads2;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface FutureFunction<I, O> extends AsyncFunction<I, O> {
    ExecutingFuture<O> apply(@NullableDecl I i) throws Exception;
}
