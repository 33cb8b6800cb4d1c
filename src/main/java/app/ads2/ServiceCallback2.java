/*
 * Reports the outcome of an asynchronous call to a remote client. On success it forwards the
 * result as a file descriptor. On failure it converts the error into a message and error code.
 */
package app.ads2;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import ads.display.TaggedValue;
import app.parse.FunctionArgs;
import app.ads2.Logger2;

/**
 * Service callback to transmit content to the ad SDK client.
 */
public final class ServiceCallback2 implements ResultCallback7 {
  public final ParcelFileReceiver client;

  public ServiceCallback2(ParcelFileReceiver client) {
    this.client = client;
  }

  @Override
  public final void onSuccess(Object result) {
    ParcelFileDescriptor fd = (ParcelFileDescriptor) result;
    try {
      client.onFileDescriptor(fd);
    } catch (RemoteException e) {
      Logger2.error("Service can't call client", e);
    }
  }

  @Override
  public final void onFailure(Throwable throwable) {
    try {
      AdError2 error = FunctionArgs.toAdError(throwable);

      // The throwable's own message wins when it is non-empty. Otherwise the converted error's
      // message is used. The error code always comes from the converted error.
      String message = StringUtils.isNullOrEmpty(throwable.getMessage())
          ? error.message : throwable.getMessage();

      client.onPayload(new TaggedValue(message, error.errorCode));
    } catch (RemoteException e) {
      Logger2.error("Service can't call client", e);
    }
  }
}
