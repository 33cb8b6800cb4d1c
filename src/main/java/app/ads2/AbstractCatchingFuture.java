/*
 * Future that recovers from a failure by handing the throwable to an ErrorHandler and making the
 * handler's returned value its own result.
 */
package app.ads2;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class AbstractCatchingFuture<V, X extends Throwable> extends AbstractTransformFuture {

    public AbstractCatchingFuture(ExecutingFuture<? extends V> futureResult, Class<X> exceptionType, ErrorHandler<? super X, ? extends V> errorHandler) {
        super(futureResult, exceptionType, errorHandler);
    }

    @Override
    public final void applyFallback(@NullableDecl Object obj) {
        set(obj);
    }

    @Override
    @NullableDecl
    public final Object applyFallbackFunction(Object function, Throwable throwable) throws Exception {
        // Raw cast: the function object must be an ErrorHandler, and an exception thrown inside
        // handle propagates out of this method.
        return ((ErrorHandler) function).handle(throwable);
    }
}
