/*
 * Supplier that, on each get, reads the current name-to-loader map from its provider and wraps it
 * in a new AdSourceRegistry.
 */
package app.ads2;

import java.util.Map;

public final class AdapterMapProvider<AdT> implements Supplier {
   public final Provider3<Map<String, AdLoader2<AdT>>> mapProvider;


   public AdapterMapProvider(Provider3<Map<String, AdLoader2<AdT>>> adsMapProvider) {
      this.mapProvider = adsMapProvider;
   }

   @Override
   public final Object get() {
      Map map = this.mapProvider.get();
      return new AdSourceRegistry<>(map);
   }

}
