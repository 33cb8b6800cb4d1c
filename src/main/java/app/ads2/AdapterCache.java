package app.ads2;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONObject;

/**
 * Caches one adapter and listener pair per adapter class name.
 */
public final class AdapterCache implements AdapterFactory<MediationAdapter, DelegatingAdCallback> {
   public final MediationAdapterFactory factory;
   @GuardedBy("this")
   public final Map<String, AdapterListenerPair<MediationAdapter, DelegatingAdCallback>> adapters = new HashMap<>();

   public AdapterCache(MediationAdapterFactory factory) {
      this.factory = factory;
   }

   @Override
   public final AdapterListenerPair<MediationAdapter, DelegatingAdCallback> createAdapter(String className, JSONObject json) throws ApiException {
      synchronized(this) {
         AdapterListenerPair<MediationAdapter, DelegatingAdCallback> adapterPair = this.adapters.get(className);
         if (adapterPair == null) {
            MediationAdapter adapter = this.factory.create(className, json);
            adapterPair = new AdapterListenerPair<>(adapter, new DelegatingAdCallback(), className);
            this.adapters.put(className, adapterPair);
         }

         return adapterPair;
      }
   }

}
