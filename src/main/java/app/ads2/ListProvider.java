/*
 * Each get() builds a FutureCombiner2 over the set of producers from setProvider, running on
 * ThreadPools.DEFAULT.
 */
package app.ads2;

import java.util.Set;
import java.util.concurrent.Executor;

import app.parse.FunctionArgs;

public final class ListProvider<T> implements Supplier {
  public final Provider2<Set<Producer2<? extends Listener<T>>>> setProvider;
  
  public ListProvider(Provider2<Executor> executorProvider, Provider2<Set<Producer2<? extends Listener<T>>>> setProvider) {
    this.setProvider = setProvider;
  }

  @Override
  public final Object get() {
    ListenableExecutorService executorType = ThreadPools.DEFAULT;
    FunctionArgs.checkNotNull(executorType);
    // setProvider must actually be a SetMergingProvider, or this cast throws ClassCastException.
    Set set = ((SetMergingProvider) this.setProvider).get();
    return new FutureCombiner2<>(executorType, set);
  }
}
