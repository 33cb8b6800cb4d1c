/*
 * Adapts a synchronous function to the async interface by returning its result as an already
 * completed future; exceptions from the delegate are thrown from apply itself.
 */
package app.ads2;

import common.AdUtils;

public final class ApiCallFunction implements AsyncFunction {
    public final ThrowingFunction delegate;

    @Override
    public final ExecutingFuture apply(Object obj) throws Exception {
        return AdUtils.immediateFuture(this.delegate.apply(obj));
    }

    public ApiCallFunction(ThrowingFunction throwingFunction) {
        this.delegate = throwingFunction;
    }
}
