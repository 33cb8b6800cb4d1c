/*
 * Wraps the ResultHolder from its provider in a TaskWithExecutor bound to the serial thread pool,
 * building a new wrapper on each get.
 */
package app.ads2;

public final class ResultProvider implements Supplier {

    public final Provider3 provider;

    @Override
    public final Object get() {

        ResultHolder result = (ResultHolder) this.provider.get();
        return new TaskWithExecutor(result, ThreadPools.SERIAL);
    }

    public ResultProvider(ViewAdContext instance, Provider3 factory) {
        this.provider = factory;
    }
}
