/*
 * Supplier that ignores its module argument and returns a new CacheStore on each get.
 */
package app.ads2;

public final class CacheStoreProvider implements Supplier {

  public CacheStoreProvider(CacheModule module) {}

  @Override
  public final Object get() {
    return new CacheStore();
  }
}
