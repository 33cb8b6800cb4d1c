/*
 * Supplier that creates a new SignalHolder on each get, backed by the shared default thread pool.
 */
package app.ads2;

public final class ContextHolderFactory implements Supplier {
   @Override
   public final Object get() {
      ListenableExecutorService executorService = ThreadPools.DEFAULT;
      AdsApi.Preconditions.checkNotNull(executorService);
      return new SignalHolder(executorService);
   }

   public ContextHolderFactory(Provider3<ListenableExecutorService> executorService) {
   }
}
