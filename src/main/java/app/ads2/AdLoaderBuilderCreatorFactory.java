/*
 * Converts a binder into an AdLoaderBuilderCreatorProxy for the remote class named in the
 * constructor. It reuses the proxy the binder already holds locally and otherwise wraps the binder
 * in a new proxy.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import app.dynamic.ProxyFactory;

public final class AdLoaderBuilderCreatorFactory extends ProxyFactory {
   public AdLoaderBuilderCreatorFactory() {
      super("com.google.android.gms.ads.AdLoaderBuilderCreatorImpl");
   }

   @Override
   public final Object asInterface(IBinder binder) {
      AdLoaderBuilderCreatorProxy proxy;
      // A null binder yields null rather than a proxy.
      if (binder == null) {
         return null;
      } else {
         IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
         if (iface instanceof AdLoaderBuilderCreatorProxy) {
            proxy = (AdLoaderBuilderCreatorProxy)iface;
         } else {
            proxy = new AdLoaderBuilderCreatorProxy(binder);
         }

         return proxy;
      }
   }
}
