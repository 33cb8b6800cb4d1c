/*
 * Static shared slot for a cache service, guarded by InternalQueryInfoGenerator's class lock.
 */
package app.ads2;

import javax.annotation.concurrent.GuardedBy;

public final class QueryInfoHolder {
  @GuardedBy("InternalQueryInfoGenerator.class")
  public static ICacheService internalQueryInfoGenerator;
}
