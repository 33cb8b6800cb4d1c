/*
 * Builds a new ClientConfig on every get call from the context the wrapped provider returns.
 * Nothing is cached here.
 */
package app.ads2;

import android.content.Context;

public final class LrProvider implements Supplier {
   public final Provider3<Context> contextProvider;

   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      return new ClientConfig(context);
   }

   public LrProvider(Provider3<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }
}
