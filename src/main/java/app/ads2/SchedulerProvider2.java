/*
 * Supplies a new AdIdClient on each get call. The client is built from the context and scheduled
 * executor the providers yield at that moment, plus a freshly created ExecutorHolder.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerProvider2 implements Supplier {
  public final Provider3<Context> contextProvider;

  public final Provider3<ScheduledExecutorService> executorProvider;

  @Override
  public Object get() {
    // Requires the context provider to be a ContextProvider3; any other provider fails here with
    // ClassCastException.
    Context context = ((ContextProvider3) contextProvider).getContext();
    ScheduledExecutorService service = executorProvider.get();
    ExecutorHolder holder = new ExecutorHolder();
    return new AdIdClient(context, service, holder);
  }

  public SchedulerProvider2(Provider3<Context> contextProvider, Provider3<ScheduledExecutorService> executorProvider, Provider3<ExecutorHolder> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
  }
}
