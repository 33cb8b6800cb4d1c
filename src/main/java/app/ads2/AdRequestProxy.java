/*
 * Client-side proxy that forwards the four RequestService load calls across a Binder connection.
 * Each method takes a parcel from obtainParcel, writes its arguments, then passes it to transact
 * with its own code: loadAd 4, loadSignals 5, loadBanner 6, loadUrl 7. Three methods write a
 * ParcelableAdInfo first, loadUrl writes a string instead, and each then writes the response
 * callback.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdRequestProxy extends ParcelTransport implements RequestService {
  public AdRequestProxy(final IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.request.IAdRequestService");
  }

  @Override
  public final void loadBanner(final ParcelableAdInfo adInfo, final ParcelFileReceiver responseCallback) throws RemoteException {
    // The write order is the wire layout: the receiving side must read the info before the
    // callback, so swapping these two writes breaks decoding.
    final Parcel _payload = this.obtainParcel();
    ParcelUtil.writeParcelable(_payload, adInfo);
    ParcelUtil.writeCallback(_payload, responseCallback);
    this.transact(6, _payload);
  }

  @Override
  public final void loadUrl(final String url, final ParcelFileReceiver responseCallback) throws RemoteException {
    final Parcel _payload = this.obtainParcel();
    _payload.writeString(url);
    ParcelUtil.writeCallback(_payload, responseCallback);
    this.transact(7, _payload);
  }

  @Override
  public final void loadSignals(final ParcelableAdInfo adInfo, final ParcelFileReceiver responseCallback) throws RemoteException {
    final Parcel _payload = this.obtainParcel();
    ParcelUtil.writeParcelable(_payload, adInfo);
    ParcelUtil.writeCallback(_payload, responseCallback);
    this.transact(5, _payload);
  }

  @Override
  public final void loadAd(final ParcelableAdInfo adInfo, final ParcelFileReceiver responseCallback) throws RemoteException {
    final Parcel _payload = this.obtainParcel();
    ParcelUtil.writeParcelable(_payload, adInfo);
    ParcelUtil.writeCallback(_payload, responseCallback);
    this.transact(4, _payload);
  }
}
