/*
 * Contract for producing an adapter with its listener, chosen by class name and configured from
 * JSON, that may fail with ApiException.
 */
package app.ads2;

import org.json.JSONObject;

public interface AdapterFactory<AdapterT, ListenerT extends ResultCallback8> {
   AdapterListenerPair<AdapterT, ListenerT> createAdapter(String className, JSONObject json) throws ApiException;
}
