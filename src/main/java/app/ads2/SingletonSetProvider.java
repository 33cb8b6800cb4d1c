/*
 * Supplier that asks the provider for a ResultEvent on each get. It pairs the event with the
 * direct executor and returns the pair as an immutable one-element set.
 */
package app.ads2;

import java.util.Collections;
import java.util.Set;

public final class SingletonSetProvider implements Supplier {
   public final Provider3<ResultEvent> resultEventProvider;

   @Override
   public final Object get() {
      ResultEvent event = this.resultEventProvider.get();
      ListenableExecutorService executor = ThreadPools.DIRECT;
      Set set = Collections.singleton(new TaskWithExecutor<>(event, executor));
      AdsApi.Preconditions.checkNotNull(set);
      return set;
   }

   public SingletonSetProvider(Provider3<ResultEvent> resultEventProvider) {
      this.resultEventProvider = resultEventProvider;
   }
}
