/*
 * Wraps the RewardedAdLoader from its provider in a TaskWithExecutor bound to the default thread
 * pool, building a new wrapper on each get.
 */
package app.ads2;

public final class ExecutorResultProvider implements Supplier {

    public final Provider3 pwProvider;

    @Override
    public final Object get() {
        RewardedAdLoader loader = (RewardedAdLoader) this.pwProvider.get();
        ListenableExecutorService executor = ThreadPools.DEFAULT;

        ListenableExecutorService executorType2 = (executor);
        // The pool is checked before it is handed to the wrapper.
        AdsApi.Preconditions.checkExecutor(executorType2);
        return new TaskWithExecutor(loader, executorType2);
    }

    public ExecutorResultProvider(Provider3 pwProvider, Provider3 executorProvider) {
        this.pwProvider = pwProvider;
    }
}
