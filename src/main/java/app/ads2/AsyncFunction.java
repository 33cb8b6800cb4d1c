package app.ads2;

/**
 * Turns an input into a future of the output, for chaining one asynchronous step after another.
 */
public interface AsyncFunction<I, O> {
    ExecutingFuture<O> apply(I input) throws Exception;
}
