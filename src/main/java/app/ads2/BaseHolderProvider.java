/*
 * Wraps a provider of BaseHolder2 and passes each value through FunctionArgs.checkNotNull before
 * returning it.
 */
package app.ads2;

import app.parse.FunctionArgs;

public final class BaseHolderProvider implements Supplier {
   public final Provider3<BaseHolder2> provider;

   public BaseHolderProvider(Provider3<BaseHolder2> provider) {
      this.provider = provider;
   }

   @Override
   public final BaseHolder2 get() {
      BaseHolder2 holder = this.provider.get();
      FunctionArgs.checkNotNull(holder);
      return holder;
   }
}
