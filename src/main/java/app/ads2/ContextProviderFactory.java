/*
 * Supplier that builds a new IntentResolverProvider on each get. It uses the shared default thread
 * pool and a context read from the stored context provider.
 */
package app.ads2;

import android.content.Context;

public final class ContextProviderFactory implements Supplier {
   public final Provider3<Context> contextProvider;

   @Override
   public final Object get() {
      ListenableExecutorService executorService = ThreadPools.DEFAULT;
      AdsApi.Preconditions.checkNotNull(executorService);
      // The stored provider must be a ContextProvider5, or this cast throws ClassCastException.
      Context context = ((ContextProvider5) this.contextProvider).getContext();
      return new IntentResolverProvider(executorService, context);
   }

   public ContextProviderFactory(Provider3<ListenableExecutorService> executorService, Provider3<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }
}
