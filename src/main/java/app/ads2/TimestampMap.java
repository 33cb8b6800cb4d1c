/*
 * Holds two long values under integer keys 0 and 1, both -1 by default, which MapCodec converts to
 * and from a string.
 */
package app.ads2;

import java.util.HashMap;

public final class TimestampMap extends MapCodec<Integer, Long> {
  public long firstValue = -1;
  public long secondValue = -1;

  public TimestampMap(String str) {
    HashMap<Integer, Long> decode = decode(str);
    // When decode returns null, both values stay -1.
    if (decode != null) {
      this.firstValue = decode.get(0);
      this.secondValue = decode.get(1);
    }
  }

  @Override
  public final HashMap<Integer, Long> toMap() {
    HashMap<Integer, Long> hashMap = new HashMap<>();
    hashMap.put(0, this.firstValue);
    hashMap.put(1, this.secondValue);
    return hashMap;
  }
}
