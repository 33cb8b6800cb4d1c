/*
 * Builds an ActiveViewTracker on demand from five injected providers: the active-view source, the
 * view JSON provider, an Executor, the handler set and a Clock. Each get call reads all five
 * providers and passes their values straight into the tracker constructor, so every call makes a
 * new tracker object.
 */
package app.ads2;

import app.parse.Clock;
import java.util.concurrent.Executor;

public final class ActiveViewTrackerProvider implements Supplier {
   public final Provider3<ActiveViewSource> sourceProvider;
   public final Provider3<ViewJsonProvider> jsonProvider;
   public final Provider3<Executor> executorProvider;
   public final Provider3<ActiveViewHandlers> viewWrapperProvider;
   public final Provider3<Clock> clockProvider;

   public ActiveViewTrackerProvider(Provider3<ActiveViewSource> sourceProvider, Provider3<ViewJsonProvider> jsonProvider, Provider3<Executor> executorProvider, Provider3<ActiveViewHandlers> viewWrapperProvider, Provider3<Clock> clockProvider) {
      this.sourceProvider = sourceProvider;
      this.jsonProvider = jsonProvider;
      this.executorProvider = executorProvider;
      this.viewWrapperProvider = viewWrapperProvider;
      this.clockProvider = clockProvider;
   }

   @Override
   public final Object get() {
      ActiveViewSource source = this.sourceProvider.get();
      ViewJsonProvider viewJson = this.jsonProvider.get();
      Executor executor = this.executorProvider.get();
      ActiveViewHandlers viewWrapper = this.viewWrapperProvider.get();
      Clock clock = this.clockProvider.get();
      // Argument order must match the ActiveViewTracker constructor, and the providers are read in
      // that same order just above.
      return new ActiveViewTracker(source, viewJson, executor, viewWrapper, clock);
   }
}
