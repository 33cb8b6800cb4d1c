/*
 * Dependency supplier that builds a new AdInspectorController on every get call from six injected
 * providers. Four providers are read through get. Two are cast to concrete provider classes and
 * read through their own accessors.
 */
package app.ads2;

import android.content.Context;

public final class OpProvider implements Supplier {
   public final Provider3<InspectorParent> configProvider;
   public final Provider3<ShakeDetector> storeProvider;
   public final Provider3<FlickDetector> cacheProvider;
   public final Provider3<Context> contextProvider;
   public final Provider3<AdConfig2> clientProvider;
   public final Provider3<InspectorContext> settingsProvider;

   @Override
   public final Object get() {
      // contextProvider must be a ContextProvider3 and clientProvider an AdConfigProvider. Any
      // other Provider3 throws ClassCastException here. The arguments follow the controller
      // constructor's parameter order, so reordering fields must keep this order.
      return new AdInspectorController(
         this.configProvider.get(),
         this.storeProvider.get(),
         this.cacheProvider.get(),
         ((ContextProvider3)this.contextProvider).getContext(),
         ((AdConfigProvider)this.clientProvider).getAdConfig(),
         this.settingsProvider.get()
      );
   }

   public OpProvider(
      Provider3<InspectorParent> configProvider,
      Provider3<ShakeDetector> storeProvider,
      Provider3<FlickDetector> cacheProvider,
      Provider3<Context> contextProvider,
      Provider3<AdConfig2> clientProvider,
      Provider3<InspectorContext> settingsProvider
   ) {
      this.configProvider = configProvider;
      this.storeProvider = storeProvider;
      this.cacheProvider = cacheProvider;
      this.contextProvider = contextProvider;
      this.clientProvider = clientProvider;
      this.settingsProvider = settingsProvider;
   }
}
