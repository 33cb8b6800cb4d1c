/*
 * Memoizes adapters by class name. The first createAdapter call for a name builds the adapter
 * through CacheStore and pairs it with a new DelegatingAdCallback; later calls return that same
 * pair. The whole lookup-and-insert runs under the instance lock, which also guards the map.
 */
package app.ads2;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONObject;

/**
 * Caches one adapter and listener pair per adapter class name.
 */
public final class AdapterCache implements AdapterFactory<AdapterDelegate, DelegatingAdCallback> {
   public final CacheStore factory;
   @GuardedBy("this")
   public final Map<String, AdapterListenerPair<AdapterDelegate, DelegatingAdCallback>> adapters = new HashMap<>();

   public AdapterCache(CacheStore factory) {
      this.factory = factory;
   }

   @Override
   public final AdapterListenerPair<AdapterDelegate, DelegatingAdCallback> createAdapter(String className, JSONObject json) throws ApiException {
      synchronized(this) {
         AdapterListenerPair<AdapterDelegate, DelegatingAdCallback> adapterPair = this.adapters.get(className);
         // On a miss the factory runs while the lock is held; if it throws ApiException nothing is
         // stored, so the next call for that name tries again.
         if (adapterPair == null) {
            AdapterDelegate adapter = this.factory.create(className, json);
            adapterPair = new AdapterListenerPair<>(adapter, new DelegatingAdCallback(), className);
            this.adapters.put(className, adapterPair);
         }

         return adapterPair;
      }
   }

}
