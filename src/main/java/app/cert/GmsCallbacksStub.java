/*
 * Receives incoming binder calls for the client and decodes them by transaction code. Codes 1 and
 * 3 pass a connection code, a binder and extras to postInitComplete; code 3 first saves the full
 * GetServiceResponse on the client. Code 2 is read and discarded. The instance must also be a
 * PostInitCallback, because codes 1 and 3 cast this to that type.
 */
package app.cert;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import app.common.Preconditions;
import app.ipc.ParcelUtils;
import app.ipc.RemoteInterfaceStub;

/** Binder stub receiving callbacks for the GmsClient. */
public abstract class GmsCallbacksStub extends RemoteInterfaceStub implements GmsCallbacks {

  public GmsCallbacksStub() {
    super("com.google.android.gms.common.internal.IGmsCallbacks");
  }

  @Override
  public final boolean dispatchTransaction(int transactionCode, Parcel in, Parcel out, int flags)
      throws RemoteException {
    switch (transactionCode) {
      case 1:
        // Values are read in the order the sender wrote them: the int code, then the strong
        // binder, then the bundle.
        int connectionCode = in.readInt();
        IBinder binder = in.readStrongBinder();
        Bundle bundle = ParcelUtils.readParcelable(in, Bundle.CREATOR);
        ((PostInitCallback) this).postInitComplete(connectionCode, binder, bundle);
        break;
      case 2:
        // The int and the bundle are still read so the parcel is consumed, but their values are
        // dropped and only a log entry is made.
        in.readInt();
        bundle = ParcelUtils.readParcelable(in, Bundle.CREATOR);
        Log.wtf(
            "GmsClient",
            "received deprecated onAccountValidationComplete callback, ignoring",
            new Exception());
        break;
      case 3:
        int responseCode = in.readInt();
        IBinder responseBinder = in.readStrongBinder();
        GetServiceResponse response =
            ParcelUtils.readParcelable(in, GetServiceResponse.CREATOR);
        PostInitCallback callback = (PostInitCallback) this;
        ServiceClient client = callback.client;
        // Throws if the callback has no client, because the response could not be stored anywhere.
        Preconditions.checkNotNullWithMessage(
            client,
            "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
        Preconditions.checkNotNull(response);
        // The response is stored on the client before postInitComplete runs, so that method can
        // already see it.
        client.rpcCallback = response;
        Bundle extras = response.extras;
        callback.postInitComplete(responseCode, responseBinder, extras);
        break;
      default:
        // Unknown codes return false without writing a reply.
        return false;
    }
    // Codes 1 to 3 all reach this point, and the reply carries only the no-exception marker.
    out.writeNoException();
    return true;
  }
}
