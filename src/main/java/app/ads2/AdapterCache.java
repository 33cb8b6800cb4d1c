package app.ads2;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONObject;

/**
 * Caches one adapter and listener pair per adapter class name.
 */
public final class AdapterCache implements AdapterFactory<MediationAdapter, AdapterListener> {
   public final MediationAdapterFactory factory;
   @GuardedBy("this")
   public final Map<String, AdapterListenerPair<MediationAdapter, AdapterListener>> adapters = new HashMap<>();

   public AdapterCache(MediationAdapterFactory factory) {
      this.factory = factory;
   }

   @Override
   public final AdapterListenerPair<MediationAdapter, AdapterListener> createAdapter(String className, JSONObject json) throws ApiException {
      synchronized(this) {
         AdapterListenerPair<MediationAdapter, AdapterListener> adapterPair = this.adapters.get(className);
         if (adapterPair == null) {
            MediationAdapter adapter = this.factory.create(className, json);
            adapterPair = new AdapterListenerPair<>(adapter, new AdapterListener(), className);
            this.adapters.put(className, adapterPair);
         }

         return adapterPair;
      }
   }

}
