/*
 * Client-side binder proxy that forwards completion and error events to a remote instream ad
 * callback.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstreamAdCallbackProxy extends BinderProxy implements ClickListener2 {
   @Override
   public final void onError(int callback2) throws RemoteException {
      // The error code is sent as the only int argument, under transaction code 2.
      Parcel parcel = this.obtainParcel();
      parcel.writeInt(callback2);
      this.transact(2, parcel);
   }

   @Override
   public final void onComplete() throws RemoteException {
      // Completion carries no arguments and uses transaction code 1; both codes must match the
      // remote side's dispatch.
      Parcel parcel = this.obtainParcel();
      this.transact(1, parcel);
   }

   public InstreamAdCallbackProxy(IBinder binder) {
      // The descriptor string must equal the interface token the remote stub checks, or
      // transactions are rejected.
      super(binder, "com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback");
   }
}
