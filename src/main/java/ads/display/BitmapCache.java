/*
 * Holds bitmaps keyed by integer in a ConcurrentHashMap, so threads can share it without external
 * locking.
 */
package ads.display;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class BitmapCache {
  public final Map<Integer, Bitmap> bitmaps = new ConcurrentHashMap<>();

  public BitmapCache() {
    new AtomicInteger(0);
  }
}
