/*
 * The client-side binder proxy for the delay-banner-rendering listener. It writes the callback
 * binder into a request, sends transaction 2, and reads back an int flag.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

public final class ShouldDelayBannerRenderingProxy
    extends BinderProxy implements RemoteEventCallback{
  public ShouldDelayBannerRenderingProxy(IBinder remote) {
    super(remote, "com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener");
  }

  @Override
  public final boolean notifyEvent(CertificateCallback image) throws RemoteException {
    Parcel request = obtainParcel();
    ParcelUtil.writeBinder(request, image);
    Parcel response = transactAndRead(2, request);
    // Any nonzero reply value means true. The reply parcel is read before it is recycled, because
    // recycling it first would lose the result.
    boolean delaying = response.readInt() != 0;
    response.recycle();
    return delaying;
  }
}
