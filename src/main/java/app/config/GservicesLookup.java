/*
 * Looks up string settings from the gservices content provider and caches every answer, misses
 * included, in a static map guarded by the class lock. The first call creates the cache and
 * registers a SettingsObserver on CONTENT_URI and its descendants. After sourceChanged is set, the
 * next call clears every cache map and starts a new generation. The provider query runs outside
 * the lock, and putCache stores its result only if no reset happened in the meantime.
 */
package app.config;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public final class GservicesLookup {
  public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
  public static final Uri PREFIX_URI = Uri.parse("content://com.google.android.gsf.gservices/prefix");
  public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
  public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);
  /**
   * getString consumes this flag with getAndSet(false), so one change causes at most one clear.
   */
  public static final AtomicBoolean sourceChanged = new AtomicBoolean();
  public static HashMap<String, String> cache;
  public static final HashMap<String, Boolean> booleanCache = new HashMap<String, Boolean>();
  public static final HashMap<String, Integer> integerCache = new HashMap<String, Integer>();
  public static final HashMap<String, Long> longCache = new HashMap<String, Long>();
  public static final HashMap<String, Float> floatCache = new HashMap<String, Float>();
  /**
   * Identity token for the current cache contents. It is replaced on each reset so that putCache
   * drops results fetched before the reset.
   */
  public static Object generation;
  public static boolean hasChanged;
  public static final String[] EMPTY = new String[0];
  public static String getString(ContentResolver resolver, String name, String defValue) {
    Object generation;
    synchronized (GservicesLookup.class) {
      if (GservicesLookup.cache == null) {
        GservicesLookup.sourceChanged.set(false);
        cache = new HashMap<String, String>();
        GservicesLookup.generation = new Object();
        hasChanged = false;
        resolver.registerContentObserver(CONTENT_URI, true, new SettingsObserver());
      } else if (GservicesLookup.sourceChanged.getAndSet(false)) {
        GservicesLookup.cache.clear();
        GservicesLookup.booleanCache.clear();
        GservicesLookup.integerCache.clear();
        GservicesLookup.longCache.clear();
        GservicesLookup.floatCache.clear();
        GservicesLookup.generation = new Object();
        hasChanged = false;
      }

      generation = GservicesLookup.generation;
      // A cached null means the key was already looked up and had no value, so the default is
      // returned without a new query.
      if (GservicesLookup.cache.containsKey(name)) {
        String result = GservicesLookup.cache.get(name);
        if (result == null) {
          return defValue;
        }
        return result;
      }

      int length = EMPTY.length;
    }

    // The key is passed as the selection argument, and column 1 of the first row is taken as the
    // value.
    final Cursor cursor = resolver.query(CONTENT_URI, null, null, new String[] {
          name
      }, null);
    // A null cursor returns the default and caches nothing, so the next call queries again.
    if (cursor == null) {
      return defValue;
    }
    String value = null;
    try {
      if (cursor.moveToFirst()) {
        value = cursor.getString(1);
        if (value != null && value.equals(null)) {
          value = null;
        }

        putCache(generation, name, value);
        if (value != null) {
          final String result2 = value;
          return result2;
        }

        return defValue;
      }

      // When there is no row, null is cached, so later lookups for this key return the default
      // without querying.
      putCache(generation, name, value);
      final String result = value;
      return result != null ? result : defValue;

    } finally {
      cursor.close();
    }
  }

  public static void putCache(Object generation, String name, String value) {
    synchronized (GservicesLookup.class) {
      // If a reset happened between the query and this call, generation was replaced and the
      // tokens differ, so the stale value is not stored.
      if (generation == GservicesLookup.generation) {
        GservicesLookup.cache.put(name, value);
      }
      return;
    }
  }
}
