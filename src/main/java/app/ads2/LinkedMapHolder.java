/*
 * Collects entries in an insertion-ordered map, sized from a capacity hint, and wraps that map in
 * a MapWrapper.
 */
package app.ads2;

import java.util.LinkedHashMap;

public final class LinkedMapHolder {
   public final LinkedHashMap map;

   public LinkedMapHolder(int capacity) {
      this.map = new LinkedHashMap<>(AdsApi.Preconditions.mapCapacity(capacity));
   }

   public final MapWrapper build() {
      return new MapWrapper<>(this.map);
   }
}
