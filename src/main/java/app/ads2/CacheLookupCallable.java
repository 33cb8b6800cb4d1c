/*
 * Asks a bound cache service, through a binder transaction, for a long value matching the task's
 * cache request. The service reference is read and used only while holding the cache manager's
 * lock. -2 is returned whenever no service is bound, the client reports unavailable, or the remote
 * call fails.
 */
package app.ads2;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.Callable;

import ads.signals.AdsComponents;
import adsapi.Preconditions;

public final class CacheLookupCallable implements Callable {
  public final LookupTask request;

  public CacheLookupCallable(LookupTask request) {
    this.request = request;
  }

  @Override
  public final Object call() {
    LookupTask request = this.request;
    if (request == null) {
      throw new NullPointerException();
    }
    CacheServiceConnector cacheManager = AdsComponents.instance.cacheManager;
    CacheRequest cacheRequest = request.cacheRequest;
    long result;
    synchronized (cacheManager.lock) {
      CacheServiceProxy service = cacheManager.service;
      // -2 is the fallback result for every path that does not complete the transaction.
      result = -2L;
      if (service != null && cacheManager.client.isAvailable()) {
        try {
          CacheServiceProxy proxy = cacheManager.service;
          Parcel data = proxy.obtainParcel();
          ParcelUtil.writeParcelable(data, cacheRequest);
          // Sends the request under transaction code 3 and reads a single long from the reply; the
          // reply is recycled once the value is read.
          Parcel reply = proxy.transactAndRead(3, data);
          long value = reply.readLong();
          reply.recycle();
          result = value;
        } catch (RemoteException e) {
          // Remote failures are logged and swallowed, leaving the -2 fallback as the result.
          Preconditions.warn("Unable to call into cache service.", e);
        }
      }
    }
    return result;
  }
}
