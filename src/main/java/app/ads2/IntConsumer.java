/*
 * Stores an int error code. When accepted, it passes that code to onErrorCode on the given object,
 * which must be a ServiceCallback3.
 */
package app.ads2;

import android.os.RemoteException;

public final class IntConsumer implements ThrowingConsumer {
  public final int errorCode;

  @Override
  public final void accept(Object obj) throws RemoteException {
    int errorCode = this.errorCode;
    ((ServiceCallback3) obj).onErrorCode(errorCode);
  }

  public IntConsumer(int i) {
    this.errorCode = i;
  }
}
