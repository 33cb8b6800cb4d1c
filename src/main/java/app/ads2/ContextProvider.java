/*
 * Each get pulls a Context from the source provider and wraps it in a new ContextHolder, caching
 * nothing between calls.
 */
package app.ads2;

import android.content.Context;

public final class ContextProvider implements Supplier {
  public final Provider2<Context> contextSource;
  public ContextProvider(Provider2<Context> contextSource) {
    this.contextSource = contextSource;
  }
  @Override
  public Object get() {
    Context context = this.contextSource.get();
    ContextHolder holder = new ContextHolder(context);
    return holder;
  }
}
