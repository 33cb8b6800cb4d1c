/*
 * Supplies the ClientInfo from the wrapped provider and passes it through
 * FunctionArgs.checkNotNull before returning it; the holder argument is not stored.
 */
package app.ads2;

import app.parse.FunctionArgs;

public final class ClientInfoProvider implements Supplier {
   public final Provider3<ClientInfo> provider;

   public ClientInfoProvider(AdsContextHolder holder, Provider3<ClientInfo> provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      ClientInfo clientInfo = this.provider.get();
      FunctionArgs.checkNotNull(clientInfo);
      return clientInfo;
   }
}
