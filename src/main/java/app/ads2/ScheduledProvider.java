/*
 * On each get call, builds an ImpressionRecorder from the shared ThreadPools.DEFAULT pool, after a
 * non-null check, and the RequestClient supplied by the provider. The executor always comes from
 * ThreadPools.DEFAULT.
 */
package app.ads2;

import app.parse.FunctionArgs;
import java.util.concurrent.Executor;

public final class ScheduledProvider implements Supplier
{
  public final Provider3<RequestClient> provider;

  @Override
  public final Object get()
  {
    ListenableExecutorService executorService = ThreadPools.DEFAULT;
    FunctionArgs.checkNotNull(executorService);
    RequestClient scheduledSource = provider.get();
    return new ImpressionRecorder(executorService, scheduledSource);
  }

  public ScheduledProvider(Provider3<Executor> executorProvider, Provider3<RequestClient> provider)
  {
    this.provider = provider;
  }
}
