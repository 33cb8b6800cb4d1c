/*
 * Hands out one AtomicReference per string key, creating an empty one the first time a key is
 * asked for.
 */
package app.ads2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class KeyedReferenceMap<T> {
  public final Map<String, AtomicReference<T>> map = new HashMap<String, AtomicReference<T>>();
  
  public final AtomicReference<T> referenceFor(String key) {
    // The check and insert happen under the object's lock, so two threads asking for a new key get
    // the same reference and not two different ones.
    synchronized (this) {
      if (!this.map.containsKey(key)) {
        AtomicReference<T> atomicReference1 = new AtomicReference<T>();
        this.map.put(key, atomicReference1);
      } 
      return this.map.get(key);
    } 
  }
}
